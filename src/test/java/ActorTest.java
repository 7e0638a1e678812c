import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class ActorTest
{

    private static Game throwUntil(int level, int angle, int stage) throws Exception
    {
        Game game = Play.game(level);
        Play.aim(game, angle);
        for (int i = 0; i < 200 && game.state != 0; i++)
        {
            Play.frames(game, 1);
        }
        Play.key(game, Canvas.FIRE);
        for (int i = 0; i < 60 && Actor.stage != stage; i++)
        {
            Play.frames(game, 1);
        }
        assertEquals(stage, Actor.stage);
        return game;
    }

    @Test
    public void touchingAChainPieceDropsThePiecesFromItsPlaceOn() throws Exception
    {
        // at 35 degrees the throw touches 6, the first of the chain: every piece falls
        Game game = throwUntil(1, 35, 1);
        int[] before = new int[4];
        for (int t = 0; t < 4; t++)
        {
            before[t] = Play.find(game.actors, 6 + t).posY;
        }
        Play.frames(game, 1);
        for (int t = 0; t < 4; t++)
        {
            assertEquals(before[t] + 10, Play.find(game.actors, 6 + t).posY);
        }
        // at 25 degrees it touches 9, the last: stage 4 drops none of them
        game = throwUntil(1, 25, 4);
        Play.frames(game, 3);
        for (int t = 0; t < 4; t++)
        {
            assertEquals(80, Play.find(game.actors, 6 + t).posY);
        }
    }

    @Test
    public void aFallingCrusherDestroysTheEnemyAndItsBlastEndsTheLevel() throws Exception
    {
        Game game = throwUntil(1, 35, 1);
        for (int i = 0; i < 20 && !game.enemies[0].destroyed; i++)
        {
            Play.frames(game, 1);
        }
        assertTrue(game.enemies[0].destroyed);
        assertTrue(game.enemies[0].dead);
        assertNotNull(Play.find(game.actors, 113));
        Actor blast = Play.find(game.actors, 101);
        assertEquals(game.enemies[0].posX, blast.posX);
        assertEquals(0, Game.killCount);
        Play.framesUntilGone(game, blast, 30);
        assertTrue(Game.levelComplete);
        assertEquals(2, Game.level);
    }

    @Test
    public void aChargeRunsToTheAimedSideAndDestroysTheFirstEnemy() throws Exception
    {
        // levels 6, 7 and 14 through 84, and level 7 through 14
        int[][] cases = {{6, 75}, {7, 80}, {7, 45}, {14, 80}};
        for (int c = 0; c < cases.length; c++)
        {
            int level = cases[c][0];
            Game game = Play.game(level);
            Play.aim(game, cases[c][1]);
            Play.key(game, Canvas.FIRE);
            for (int i = 0; i < 40 && Play.find(game.effects, 100) == null; i++)
            {
                Play.frames(game, 1);
            }
            Actor charge = Play.find(game.effects, 100);
            assertNotNull("charge on level " + level, charge);
            assertTrue(Actor.charging && Actor.aimRight && Actor.hit);
            int x = charge.posX;
            Play.frames(game, 1);
            assertEquals(x + 3, charge.posX);
            boolean state10 = false;
            for (int i = 0; i < 80 && !game.enemies[0].destroyed; i++)
            {
                Play.frames(game, 1);
                state10 |= game.state == 10;
            }
            assertTrue("every 11th draw of a charge sets state 10 on level " + level, state10);
            assertTrue("charge on level " + level, game.enemies[0].destroyed);
            assertNull(Play.find(game.effects, 100));
            for (int i = 0; i < 40 && Game.level == level; i++)
            {
                Play.frames(game, 1);
            }
            assertEquals(level + 1, Game.level);
        }
    }

    @Test
    public void missilesAndFireDecideLevelsFiveTenAndFifteen() throws Exception
    {
        // 68 falls on 69 and fires a missile: the count goes down and the level is complete
        Game game = throwUntil(5, 45, 1);
        Actor missile = null;
        for (int i = 0; i < 30 && missile == null; i++)
        {
            Play.frames(game, 1);
            missile = Play.find(game.actors, 105);
        }
        assertNotNull(missile);
        assertEquals(1, Progress.count);
        Play.framesUntilGone(game, missile, 20);
        assertEquals(0, Progress.count);
        assertTrue(Game.levelComplete);
        // 27 falls on 11 and fires a missile that completes level 10
        game = throwUntil(10, 40, 28);
        for (int i = 0; i < 60 && !Game.levelComplete; i++)
        {
            Play.frames(game, 1);
        }
        assertTrue(Game.levelComplete);
        // 83 falls on 79 and lights the fire; 78 and 81 reach 77: two missiles end the game
        game = throwUntil(15, 45, 82);
        assertTrue(game.locked);
        for (int i = 0; i < 30 && Play.find(game.actors, 115) == null; i++)
        {
            Play.frames(game, 1);
        }
        assertNotNull(Play.find(game.actors, 115));
        Play.frames(game, 1);
        assertNull("the fire burns 79", Play.find(game.actors, 79));
        for (int i = 0; i < 60 && Game.level == 15; i++)
        {
            Play.frames(game, 1);
        }
        assertEquals("two missiles counted down", 0, Progress.count);
        assertEquals(16, Game.level);
    }
}
