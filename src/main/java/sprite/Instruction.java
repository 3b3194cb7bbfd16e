package sprite;

// The skill paint a skill dart was fired with (kept by the dart, not read).
public class Instruction {
}
