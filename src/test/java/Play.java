/*
 * Runs the game on a MicroEmulator device with no window and drives it one frame at a time. The
 * static block must run before any Game is built, since the emulator looks resources up through
 * the MIDlet it makes current. game sets the level and plays the loading frame. key, aim, fire and
 * throwAt build on one another to press keys, turn the aim step by step, wait until the player is
 * ready and play out a throw. Every frame draws onto one 320 by 240 image, so pixel reads what the
 * last frame drew.
 */
import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Plays the real game on a MicroEmulator device without a window, set up as
 * org.microemu.app.Headless does, with the game's MIDlet as the current one.
 */
final class Play
{

    static GameMidlet midlet;
    static final Graphics screen;
    static final Image image;

    static
    {
        // Answers the device with a no-UI display and J2SE input, display and fonts.
        final EmulatorContext context = new EmulatorContext()
        {
            private final DisplayComponent displayComponent = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();

            public DisplayComponent getDisplayComponent()
            {
                return displayComponent;
            }

            public InputMethod getDeviceInputMethod()
            {
                return inputMethod;
            }

            public DeviceDisplay getDeviceDisplay()
            {
                return deviceDisplay;
            }

            public FontManager getDeviceFontManager()
            {
                return fontManager;
            }

            public InputStream getResourceAsStream(String name)
            {
                // Resources resolve against GameMidlet's class, so the game's files load from the
                // test classpath.
                return GameMidlet.class.getResourceAsStream(name);
            }

            public boolean platformRequest(String url)
            {
                // Every platform request is refused.
                return false;
            }
        };
        J2SEDevice device = new J2SEDevice();
        // The device is set up with the context before it becomes the emulator's device.
        device.init(context);
        DeviceFactory.setDevice(device);
        // the emulator looks resources up through the current MIDlet
        midlet = new GameMidlet();
        MIDletBridge.setCurrentMIDlet(midlet);
        image = Image.createImage(320, 240);
        screen = image.getGraphics();
    }

    // a new game whose first frame has loaded the level
    static Game game(int level) throws Exception
    {
        // Game.level is static and must be set before the constructor, because the first frame
        // loads whatever level it holds.
        Game.level = level;
        Game game = new Game();
        game.frame(screen);
        return game;
    }

    static void frames(Game game, int count)
    {
        for (int i = 0; i < count; i++)
        {
            game.frame(screen);
        }
    }

    // presses the key of a game action and plays the frame that acts on it
    static void key(Game game, int action)
    {
        // getKeyCode turns the game action into the key code keyPressed expects.
        game.keyPressed(game.getKeyCode(action));
        game.frame(screen);
    }

    static void aim(Game game, int angle)
    {
        while (game.angle != angle)
        {
            // Each step plays one frame with UP when the aim is above the target and DOWN
            // otherwise, until the angle equals it exactly.
            key(game, game.angle > angle ? Canvas.UP : Canvas.DOWN);
        }
    }

    // aims, waits until the player is ready and throws
    static void fire(Game game, int angle)
    {
        aim(game, angle);
        // Plays up to 200 frames until the state is 0, which the helper treats as ready to throw,
        // then fires even if that never came.
        for (int i = 0; i < 200 && game.state != 0; i++)
        {
            game.frame(screen);
        }
        key(game, Canvas.FIRE);
    }

    // throws and plays until the level changes or the frames run out
    static void throwAt(Game game, int angle, int frames)
    {
        fire(game, angle);
        int level = Game.level;
        // The loop stops at the first frame that changes Game.level, so that frame has played but
        // the next level's loading frame has not.
        for (int i = 0; i < frames && Game.level == level; i++)
        {
            game.frame(screen);
        }
    }

    // plays frames until the actor has left both lists, and counts them
    static int framesUntilGone(Game game, Actor actor, int most)
    {
        int n = 0;
        // Returns how many frames were played, which reaches most only if the actor was still in a
        // list.
        while (n < most && (has(game.actors, actor) || has(game.effects, actor)))
        {
            game.frame(screen);
            n++;
        }
        return n;
    }

    /**
     * Compares by identity, so an equal but different actor does not count.
     */
    private static boolean has(Actor[] list, Actor actor)
    {
        for (int i = 0; i < list.length; i++)
        {
            if (list[i] == actor)
            {
                return true;
            }
        }
        return false;
    }

    static int pixel(int x, int y)
    {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops the alpha byte, leaving 0xRRGGBB; black reads 0.
        return rgb[0] & 0xffffff;
    }

    static int count(Actor[] list, int type)
    {
        int n = 0;
        for (int i = 0; i < list.length; i++)
        {
            // Empty slots are skipped.
            if (list[i] != null && list[i].type == type)
            {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first actor of the type in list order, or null if none or only empty slots.
     */
    static Actor find(Actor[] list, int type)
    {
        for (int i = 0; i < list.length; i++)
        {
            if (list[i] != null && list[i].type == type)
            {
                return list[i];
            }
        }
        return null;
    }
}
