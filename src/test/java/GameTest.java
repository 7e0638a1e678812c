/*
 * Checks Game itself: the MIDlet's real frame thread, aiming and the throw's path, expiry and
 * re-fire, the wave's kick, direct hits and the kill goal, the tones of effects, and the math
 * helpers. Apart from the first test, frames are stepped through Play, so the counts asserted
 * follow from Game's arithmetic.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import org.junit.Test;

public class GameTest
{

    @Test
    public void theMidletShowsTheGameAndRunsItsFramesUntilPaused() throws Exception
    {
        // level is static and may hold another test's value.
        Game.level = 1;
        Play.midlet.startApp();
        try
        {
            // Polls up to 2 s, 40 times 50 ms, for the display and then for the first load.
            for (int i = 0; i < 40 && Display.getDisplay(Play.midlet).getCurrent() == null; i++)
            {
                Thread.sleep(50);
            }
            Game game = (Game) Display.getDisplay(Play.midlet).getCurrent();
            for (int i = 0; i < 40 && game.enemies.length == 0; i++)
            {
                Thread.sleep(50);
            }
            assertEquals(1, game.enemies.length);
            assertNotNull(Play.find(game.actors, 6));
            // getKeyCode maps FIRE to a key code, which keyPressed maps back for the next frame.
            game.keyPressed(game.getKeyCode(Canvas.FIRE));
            for (int i = 0; i < 40 && game.state == 0; i++)
            {
                Thread.sleep(50);
            }
            assertEquals("the running frames act on FIRE", 6, game.state);
            // Clearing the thread reference ends the loop after its current frame, so two reads
            // 200 ms apart must match.
            Play.midlet.pauseApp();
            Thread.sleep(200);
            Actor thrown = Play.find(game.actors, 0);
            int x = thrown == null ? -1 : thrown.posX;
            Thread.sleep(200);
            assertEquals("no frame runs while paused", x, thrown == null ? -1 : thrown.posX);
        }
        finally
        {
            // Stops the thread even when an assertion failed.
            Play.midlet.destroyApp(true);
            Thread.sleep(100);
        }
    }

    @Test
    public void aimTurnsWithinItsRangeAndAThrowFliesAlongItWithTheDrift() throws Exception
    {
        Game game = Play.game(1);
        assertEquals(45, game.angle);
        Play.key(game, Canvas.UP);
        assertEquals(40, game.angle);
        Play.key(game, Canvas.DOWN);
        Play.key(game, Canvas.DOWN);
        // Each press moves 5 degrees: 45, 40, then 50 after two DOWNs.
        assertEquals(50, game.angle);
        Play.aim(game, 5);
        Play.key(game, Canvas.UP);
        assertEquals(5, game.angle);
        Play.aim(game, 175);
        Play.key(game, Canvas.DOWN);
        assertEquals(175, game.angle);

        // at 45 degrees a step is 13 * 181 >> 8 = 9 px right and, before the drift, 9 px up
        Play.fire(game, 45);
        Actor thrown = Play.find(game.actors, 0);
        assertNotNull(thrown);
        assertEquals(6, game.state);
        // The spot (40, 192) plus one 9 px step each way.
        assertEquals(49, thrown.posX);
        assertEquals(183, thrown.posY);
        int lastY = thrown.posY;
        int rise = 9;
        for (int i = 0; i < 10; i++)
        {
            Play.frames(game, 1);
            assertEquals(49 + 9 * (i + 1), thrown.posX);
            // Each frame's rise may not exceed the one before.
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
        Play.fire(game, 5);
        Actor thrown = Play.find(game.actors, 0);
        Play.frames(game, 80);
        assertFalse(game.onScreen(thrown.posX, thrown.posY, thrown.width, thrown.height));
        // Once the throw expires running finds nothing, frame resets state to 0, and FIRE works
        // again.
        assertNull(Play.find(game.actors, 0));
        assertEquals(0, game.state);
        Play.key(game, Canvas.FIRE);
        assertNotNull(Play.find(game.actors, 0));
        assertEquals(6, game.state);
    }

    @Test
    public void aWallEndsTheThrowWithAWaveThatKicksThePlayerBelowTheKillGoal() throws Exception
    {
        Game game = Play.game(1);
        // flat at 80 degrees the throw runs into the low wall of type 2
        Play.fire(game, 80);
        Play.frames(game, 6);
        Actor wave = Play.find(game.actors, 118);
        assertNotNull(wave);
        Play.frames(game, 1);
        assertNull(Play.find(game.actors, 0));
        // state returns to 0 while wave 118 still plays, since running ignores type 118.
        assertEquals(0, game.state);
        // the wave plays 3 frames of 5 draws, then kicks the player up
        Play.frames(game, 13);
        assertEquals(7, game.state);
        assertNull("the wave has run and expired", Play.find(game.actors, 118));
        assertTrue(game.player.posY < 192);
        int top = game.player.posY;
        for (int i = 0; i < 20 && game.state == 7; i++)
        {
            Play.frames(game, 1);
            top = Math.min(top, game.player.posY);
        }
        // 177 is 15 px above the spot; the player then lands back at 192 with state 0.
        assertEquals(177, top);
        assertEquals(192, game.player.posY);
        assertEquals(0, game.state);
        assertEquals(0, Game.killCount);
    }

    @Test
    public void aDirectHitKillsTheEnemyWithABlastAndTheKillGoalWinsTheLevel() throws Exception
    {
        // level 3's hit leaves the end of the throw to the next frame, whose draw sees collided
        Game game = Play.game(3);
        Play.fire(game, 60);
        for (int i = 0; i < 20 && !game.enemies[0].dead; i++)
        {
            Play.frames(game, 1);
        }
        Play.frames(game, 1);
        assertNull("the hit ends the throw", Play.find(game.actors, 0));
        assertNotNull(Play.find(game.effects, 16));
        game = Play.game(5);
        Play.fire(game, 60);
        for (int i = 0; i < 20 && !game.enemies[0].dead; i++)
        {
            Play.frames(game, 1);
        }
        assertTrue(game.enemies[0].dead);
        assertEquals(1, Game.killCount);
        assertNull("the hit ends the throw", Play.find(game.actors, 0));
        Actor blast = Play.find(game.effects, 16);
        assertNotNull(blast);
        assertTrue(game.blastActive);
        assertEquals(game.enemies[0].posX, blast.posX);
        // The kill frame counts 1 on victoryTimer; 8 and 6 more reach 15, not yet above it, and
        // the next makes 16, sets victory and moves level to 6.
        Play.frames(game, 8);
        assertNull("the blast ends after 8 draws", Play.find(game.effects, 16));
        assertFalse(game.blastActive);
        Play.frames(game, 6);
        assertFalse(Game.victory);
        Play.frames(game, 1);
        assertTrue("the kill goal held for more than 15 frames", Game.victory);
        assertEquals(6, Game.level);
        Play.frames(game, 1);
        // The following frame loads level 6, resetting killCount and victory.
        assertEquals(0, Game.killCount);
        assertFalse(Game.victory);
        // on level 8 the second enemy is hit though the first lies dead and 41 and 42 have gone
        game = Play.game(8);
        game.enemies[0].dead = true;
        // Slots 0 and 1 hold 41 and 42, the first two triples of level 8's PIECES.
        game.actors[0] = null;
        game.actors[1] = null;
        Play.fire(game, 70);
        Play.frames(game, 15);
        assertTrue(game.enemies[1].dead);
        assertEquals(1, Game.killCount);
    }

    @Test
    public void theEffectsThatPlaySoundsSoundATone() throws Exception
    {
        Game game = Play.game(1);
        int[] types = {101, 105, 118, 119, 16, 113};
        int[] tones = {1, 1, 1, 1, 0, 0};
        for (int i = 0; i < types.length; i++)
        {
            int before = ToneRecorder.tones;
            game.addEffect(new Actor(100, 100, 32, 32, 0, 0, false, types[i], 0, 0, game));
            assertEquals("type " + types[i], tones[i], ToneRecorder.tones - before);
        }
    }

    @Test
    public void headingsAndOverlapsFollowTheGamesMeasures()
    {
        assertEquals(256, Game.sin(90));
        assertEquals(256, Game.cos(0));
        // 630 % 360 = 270 gives -256; cos(-45) is sin(45) = 181.
        assertEquals(-256, Game.sin(630));
        assertEquals(181, Game.cos(-45));
        assertEquals(0, Game.angleTo(0, 5));
        assertEquals(90, Game.angleTo(5, 0));
        assertEquals(180, Game.angleTo(0, -5));
        assertEquals(270, Game.angleTo(-5, 0));
        // 9 sin + 9 cos peaks near 12.7 at 45 degrees.
        assertEquals(45, Game.angleTo(9, 9));
        assertEquals(135, Game.angleTo(9, -9));
        assertTrue(Game.overlaps(0, 0, 16, 16, 15, 15, 16, 16));
        assertFalse("edges that touch share no pixel", Game.overlaps(0, 0, 16, 16, 16, 0, 16, 16));
        boolean[] seen = new boolean[4];
        for (int i = 0; i < 400; i++)
        {
            // Seeing both 0 and 3 in 400 draws shows both ends are reachable.
            seen[Game.randomInt(0, 3)] = true;
        }
        assertTrue(seen[0] && seen[3]);
    }
}
