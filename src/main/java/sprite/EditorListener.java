package sprite;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import app.sprite.BaseCanvas;
import main.GameMidlet;

// The native editor of a text field: OK sets the field's text; OK and Cancel both go back to the game canvas.
public final class EditorListener implements CommandListener {
    private final Menu menu;
    private final TextBox box;

    public EditorListener(Menu menu, TextBox box) {
        this.menu = menu;
        this.box = box;
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command.getCommandType() == Command.OK) {
            menu.setText(box.getString());
        }
        BaseCanvas.show(GameMidlet.instance);
    }
}
