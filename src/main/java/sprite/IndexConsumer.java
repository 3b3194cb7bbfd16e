package sprite;

// The action listener of commands (MenuItem): told the id and the parameter of the command that fired.
public interface IndexConsumer {
    void accept(int id, Object param);
}
