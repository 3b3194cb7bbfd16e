package sprite;

// The native chat-input box of the platforms that have one (ButtonDialog uses it there): its title, text field and state.
public final class Codec {
    public String title;
    public String defaultText;
    public boolean shown;
    public Menu textField = new Menu();
}
