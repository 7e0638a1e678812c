import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class GameTest
{

    @Test
    public void aimTurnsWithinItsRangeAndAThrowFliesAlongItWithTheDrift() throws Exception
    {
        Game game = Play.game(1);
        assertEquals(45, game.angle);
        Play.key(game, Canvas.UP);
        assertEquals(40, game.angle);
        Play.key(game, Canvas.DOWN);
        Play.key(game, Canvas.DOWN);
        assertEquals(50, game.angle);
        Play.aim(game, 5);
        Play.key(game, Canvas.UP);
        assertEquals(5, game.angle);
        Play.aim(game, 175);
        Play.key(game, Canvas.DOWN);
        assertEquals(175, game.angle);

        // at 45 degrees a step is 13 * 181 >> 8 = 9 px right and, before the drift, 9 px up
        Play.aim(game, 45);
        Play.key(game, Canvas.FIRE);
        Actor thrown = Play.find(game.actors, 0);
        assertNotNull(thrown);
        assertEquals(6, game.state);
        assertEquals(49, thrown.posX);
        assertEquals(183, thrown.posY);
        int lastY = thrown.posY;
        int rise = 9;
        for (int i = 0; i < 10; i++)
        {
            Play.frames(game, 1);
            assertEquals(49 + 9 * (i + 1), thrown.posX);
            assertTrue(lastY - thrown.posY <= rise);
            rise = lastY - thrown.posY;
            lastY = thrown.posY;
        }
        assertTrue("the drift slows the climb", rise < 9);
        // the thrown player is drawn by its heading, 30 px left of its position
        assertEquals(0x28c828, Play.pixel(thrown.posX - 20, thrown.posY));
    }

    @Test
    public void aThrowThatLeavesTheFieldExpiresAndThePlayerCanThrowAgain() throws Exception
    {
        Game game = Play.game(1);
        Play.aim(game, 5);
        Play.key(game, Canvas.FIRE);
        Actor thrown = Play.find(game.actors, 0);
        Play.frames(game, 80);
        assertFalse(game.onScreen(thrown.posX, thrown.posY, thrown.width, thrown.height));
        assertNull(Play.find(game.actors, 0));
        assertEquals(0, game.state);
        Play.key(game, Canvas.FIRE);
        assertNotNull(Play.find(game.actors, 0));
        assertEquals(6, game.state);
    }
}
