/*
 * Checks Actor's behaviour through whole Game frames: each case builds a level with Play, aims and
 * fires, steps frames until a flag, stage or actor appears, then asserts positions, Actor statics,
 * enemy flags and level changes. Because Game, Actor and Progress keep static state, every case
 * starts again from Play.game rather than reusing a game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActorTest
{

    /**
     * Fires and steps up to 60 frames until Actor.stage reaches stage, failing if it never does;
     * the game is returned mid-throw.
     */
    private static Game throwUntil(int level, int angle, int stage) throws Exception
    {
        Game game = Play.game(level);
        Play.fire(game, angle);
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
        // Records where pieces 6 to 9 stand so the next frame's fall of 10 px each can be
        // measured.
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
        // Level 1 places pieces 6 to 9 on row 5, 5 * 16 = 80 px, and they stay there.
        Play.frames(game, 3);
        for (int t = 0; t < 4; t++)
        {
            assertEquals(80, Play.find(game.actors, 6 + t).posY);
        }
        // touching drop 41 (at 30) or 43 (at 35) ends the throw in its next draw
        for (int a = 30; a <= 35; a += 5)
        {
            // Level 8 places 41 at column 8 and 43 at column 13; the loop stops at the first hit
            // or drop flag.
            game = Play.game(8);
            Play.fire(game, a);
            for (int i = 0; i < 40 && !Actor.hit && !Actor.dropping; i++)
            {
                Play.frames(game, 1);
            }
            assertTrue(a == 30 ? Actor.hit : Actor.dropping);
            Play.frames(game, 1);
            assertNull("the drop touched at " + a + " ends the throw", Play.find(game.actors, 0));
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
        // A crush counts no kill, yet the level completes once blast 101 is gone.
        assertEquals(0, Game.killCount);
        Play.framesUntilGone(game, blast, 30);
        assertTrue(Game.levelComplete);
        // Game.level is already 2; its load waits for the next frame.
        assertEquals(2, Game.level);
        // the crushes of 26, 66 and 60 explode the pieces of their family: level, aim, piece
        int[][] crushes = {{2, 45, 25}, {4, 35, 65}, {9, 40, 59}};
        for (int c = 0; c < crushes.length; c++)
        {
            game = Play.game(crushes[c][0]);
            Play.fire(game, crushes[c][1]);
            for (int i = 0; i < 40 && !game.enemies[0].destroyed; i++)
            {
                Play.frames(game, 1);
            }
            assertTrue(game.enemies[0].destroyed);
            Play.frames(game, 1);
            assertNull("level " + crushes[c][0], Play.find(game.actors, crushes[c][2]));
        }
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
            Play.fire(game, cases[c][1]);
            for (int i = 0; i < 40 && Play.find(game.effects, 100) == null; i++)
            {
                Play.frames(game, 1);
            }
            Actor charge = Play.find(game.effects, 100);
            assertNotNull("charge on level " + level, charge);
            assertTrue(Actor.charging && Actor.aimRight && Actor.hit);
            int x = charge.posX;
            Play.frames(game, 1);
            // The charge moves 3 px per frame to the right.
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
            // Up to 40 frames for the destroyed enemy to lead to the next level.
            for (int i = 0; i < 40 && Game.level == level; i++)
            {
                Play.frames(game, 1);
            }
            assertEquals(level + 1, Game.level);
        }
        // on level 14 the charge passes a first enemy that a throw has killed
        Game game = Play.game(14);
        Play.fire(game, 60);
        for (int i = 0; i < 30 && !game.enemies[0].dead; i++)
        {
            Play.frames(game, 1);
        }
        assertTrue(game.enemies[0].dead);
        // Waits out the 114 blast of the first kill before throwing again.
        Play.framesUntilGone(game, Play.find(game.effects, 114), 30);
        Play.throwAt(game, 80, 120);
        assertFalse(game.enemies[0].destroyed);
        assertFalse(Game.levelComplete);
        assertEquals(14, Game.level);
    }

    @Test
    public void missilesAndFireDecideLevelsFiveTenAndFifteen() throws Exception
    {
        // 68 falls on 69 and fires a missile: the count goes down and the level is complete
        Game game = throwUntil(5, 45, 1);
        // Level 5 starts with Progress.count 1 from RULES; it drops to 0 only once the missile is
        // gone.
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
        for (int i = 0; i < 30 && Play.find(game.actors, 105) == null; i++)
        {
            Play.frames(game, 1);
        }
        assertTrue("27's hit on 11 sets the explosion off", Actor.exploding && Actor.collided);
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
        assertNull("83's hit on 79 ends the throw", Play.find(game.actors, 0));
        Play.frames(game, 1);
        assertNull("the fire burns 79", Play.find(game.actors, 79));
        for (int i = 0; i < 30 && Play.find(game.actors, 105) == null; i++)
        {
            Play.frames(game, 1);
        }
        assertTrue("a hit on 77 stands", Actor.collided);
        for (int i = 0; i < 60 && Game.level == 15; i++)
        {
            Play.frames(game, 1);
        }
        assertEquals("two missiles counted down", 0, Progress.count);
        assertEquals(16, Game.level);
    }

    @Test
    public void levelsThirteenAndFourteenHitOnlyTheirVariantsAndBlastWith114() throws Exception
    {
        // level, enemy, aim; the other enemies of the level lie dead
        int[][] cases = {{13, 0, 60}, {13, 1, 65}, {13, 2, 65}, {14, 0, 60}, {14, 1, 40}};
        for (int c = 0; c < cases.length; c++)
        {
            Game game = Play.game(cases[c][0]);
            Enemy target = game.enemies[cases[c][1]];
            for (int i = 0; i < game.enemies.length; i++)
            {
                // Every other enemy is set dead, so only the target can be hit and killCount must
                // reach exactly 1.
                game.enemies[i].dead = game.enemies[i] != target;
            }
            Play.fire(game, cases[c][2]);
            for (int i = 0; i < 40 && !target.dead; i++)
            {
                Play.frames(game, 1);
            }
            assertTrue("variant " + target.variant, target.dead);
            assertEquals(1, Game.killCount);
            Actor blast = Play.find(game.effects, 114);
            assertEquals(target.posX, blast.posX);
            Play.frames(game, 1);
            assertNull("the hit ends the throw", Play.find(game.actors, 0));
            // Game spawns the blast after drawing effects, so its first draw is the frame just
            // run; 1 + 23 = 24 draws, the 114 lifetime in the effects test.
            assertEquals(23, Play.framesUntilGone(game, blast, 30));
            assertEquals("the blast kicks the player", 7, game.state);
        }
        // an enemy of another variant cannot be hit on level 13
        Game game = Play.game(13);
        // Variant 0 lies outside level 13's variants 10 to 12, so the throw must pass it.
        game.enemies[0].variant = 0;
        game.enemies[1].dead = true;
        game.enemies[2].dead = true;
        Play.fire(game, 60);
        Play.frames(game, 20);
        assertFalse(game.enemies[0].dead);
        assertEquals(0, Game.killCount);
    }

    @Test
    public void locksTriggersAndHintsEndTheFlashesAndTurnTheThrow() throws Exception
    {
        // 73, then 48 and 47 lock the screen and trigger: 19 goes, the flash 111 ends
        Game game = throwUntil(13, 15, 73);
        assertTrue(game.locked && Actor.trigger && Actor.warning);
        assertNotNull(Play.find(game.actors, 111));
        Play.frames(game, 1);
        assertNull(Play.find(game.actors, 19));
        int y = Play.find(game.actors, 74).posY;
        Play.frames(game, 1);
        assertEquals("74 falls while locked", y + 10, Play.find(game.actors, 74).posY);
        for (int i = 0; i < 40 && Actor.stage != 47; i++)
        {
            Play.frames(game, 1);
        }
        // Reaching stage 47 clears keepAlive, and the next frame removes flash 111.
        assertFalse(Actor.keepAlive);
        Play.frames(game, 1);
        assertNull(Play.find(game.actors, 111));
        // 85 ends the waiting flash 117 and plays 106, which shields when it ends
        game = Play.game(14);
        Play.fire(game, 10);
        // waiting starts true from loadLevel; up to 40 frames for it to turn false.
        for (int i = 0; i < 40 && game.waiting; i++)
        {
            Play.frames(game, 1);
        }
        assertFalse(game.waiting);
        assertTrue(game.locked && Actor.dropping);
        Actor hint = Play.find(game.actors, 106);
        Play.frames(game, 1);
        assertNull(Play.find(game.actors, 117));
        assertNull(Play.find(game.actors, 85));
        assertFalse(Actor.shielded);
        Play.framesUntilGone(game, hint, 30);
        assertTrue(Actor.shielded);
        // 17 turns the throw back to the left
        game = Play.game(11);
        Play.fire(game, 45);
        Actor thrown = Play.find(game.actors, 0);
        for (int i = 0; i < 40 && !Actor.mirrored; i++)
        {
            Play.frames(game, 1);
        }
        assertTrue(Actor.mirrored && Actor.aimLeft);
        int x = thrown.posX;
        // Two frames move the mirrored throw 18 px left, 9 px each.
        Play.frames(game, 2);
        assertEquals(x - 18, thrown.posX);
    }

    @Test
    public void effectsAnimateAndExpireAfterTheirDraws() throws Exception
    {
        // type, draws until it expires
        int[][] effects = {{16, 8}, {101, 24}, {103, 16}, {105, 15}, {106, 18}, {112, 10}, {113, 10}, {114, 24}, {118, 15}};
        // Each effect is added alone to a new level 2 game and must expire after exactly its
        // listed draws.
        for (int e = 0; e < effects.length; e++)
        {
            Game game = Play.game(2);
            Actor effect = new Actor(100, 100, 32, 64, 0, 0, false, effects[e][0], 0, 0, game);
            game.addEffect(effect);
            assertEquals("type " + effects[e][0], effects[e][1], Play.framesUntilGone(game, effect, 40));
        }
        // an actor that leaves the field expires unless its type is kept
        Game game = Play.game(2);
        // x = 400 is past the 320 px field, so smoke 113 goes in one frame while piece 24 stays.
        Actor smoke = new Actor(400, 100, 32, 64, 0, 0, false, 113, 0, 0, game);
        Actor piece = new Actor(400, 100, 16, 16, 0, 0, false, 24, 0, 0, game);
        game.addActor(smoke);
        game.addActor(piece);
        Play.frames(game, 1);
        assertNull(Play.find(game.actors, 113));
        assertNotNull(Play.find(game.actors, 24));
    }
}
