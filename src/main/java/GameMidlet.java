/*
 * Ties the MIDlet lifecycle to one Game: startApp builds it on first use, shows it and starts its
 * frame thread, pauseApp and destroyApp stop that thread, and a later startApp restarts it on the
 * same Game.
 */
import java.io.IOException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The start: shows the game screen and runs its frame loop while the MIDlet is active.
 */
public final class GameMidlet extends MIDlet
{

    private Game game;

    protected void startApp() throws MIDletStateChangeException
    {
        if (game == null)
        {
            try
            {
                game = new Game();
            }
            catch (IOException ex)
            {
                // A missing image stops the MIDlet from starting.
                throw new MIDletStateChangeException(ex.getMessage());
            }
        }
        Display.getDisplay(this).setCurrent(game);
        game.start();
    }

    protected void pauseApp()
    {
        game.stop();
    }

    protected void destroyApp(boolean unconditional)
    {
        if (game != null)
        {
            game.stop();
        }
    }
}
