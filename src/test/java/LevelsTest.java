/*
 * Plays every level of the real game through Play and checks the rules that decide when a level is
 * won and what loading the next one sets. The game keeps its progress in static fields of Game,
 * Actor and Progress, which outlive each Game object. Each test therefore starts from Play.game,
 * which sets the level and plays the loading frame. It then asserts on those shared fields right
 * after the frames that change them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import org.junit.Test;

public class LevelsTest
{

    // the aim of a throw from the player's spot that sets each level's own mechanism off
    private static final int[] ANGLES = {45, 45, 45, 35, 45, 75, 80, 30, 40, 40, 45, 75, 60, 80, 45};
    /**
     * Enemy count of levels 1 to 15 in order, indexed by level minus one; level 13 has 3, matching
     * its kill goal of 3.
     */
    private static final int[] ENEMIES = {1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 3, 2, 1};

    @Test
    public void theLevelsAreWonInTurnAndTheEndScreenFollowsTheLast() throws Exception
    {
        Game game = Play.game(1);
        // Each pass wins one level from where the previous pass left the game, so a level that
        // fails to end makes every later check fail too.
        for (int level = 1; level <= 15; level++)
        {
            assertEquals(ENEMIES[level - 1], game.enemies.length);
            assertEquals(0, Game.killCount);
            assertFalse(Game.levelComplete || Game.victory);
            Play.throwAt(game, ANGLES[level - 1], 400);
            // Winning already advances Game.level, before nextLevel is called.
            assertEquals("level " + level + " is won", level + 1, Game.level);
            Game.nextLevel();
            assertEquals("nextLevel again in the same level changes nothing", level + 1, Game.level);
            // One frame loads the new level, so the next pass checks its fresh enemies and zeroed
            // kill count.
            Play.frames(game, 1);
        }
        // After the fifteenth win the pixel at (160, 60) of the last frame is black (0).
        assertEquals(0, Play.pixel(160, 60));
        // FIRE on the end screen removes the actor of type 0, but the level stays at 16.
        Play.key(game, Canvas.FIRE);
        assertNull(Play.find(game.actors, 0));
        assertEquals(16, Game.level);
    }

    @Test
    public void aLevelLoadResetsTheSharedFlagsAndPlacesItsPieces() throws Exception
    {
        Game game = Play.game(12);
        // Each shared flag is first set away from its starting value, so the assertions below show
        // that the level load resets them.
        Actor.engaged = true;
        Actor.keepAlive = false;
        Actor.stage = 33;
        Game.killCount = 1;
        game.locked = true;
        Game.nextLevel();
        Play.frames(game, 1);
        assertEquals(13, Game.level);
        assertFalse(Actor.engaged || game.locked);
        assertTrue(Actor.keepAlive && game.waiting);
        assertEquals(0, Actor.stage);
        assertEquals(0, Game.killCount);
        assertEquals(3, Game.killGoal);
        assertFalse(Game.reverseRun);
        // 21 is one tile wide and five high, placed by its column and row
        Actor piece = Play.find(game.actors, 21);
        // The column 2 times the 16-pixel tile gives x 32, and row 1 gives y 16; five rows of 16
        // make the height 80.
        assertEquals(2 * 16, piece.posX);
        assertEquals(16, piece.posY);
        assertEquals(16, piece.width);
        assertEquals(80, piece.height);
        // The grid is indexed row first, then column.
        assertEquals(21, game.grid[1][2]);
        assertEquals(10, game.enemies[0].variant);
        assertEquals(32, game.enemies[0].width);
        assertEquals(48, game.enemies[0].height);
        // The player stands at y 192 on this level; the test on level 13 below relies on this.
        assertEquals(192, game.player.posY);
    }

    @Test
    public void levelEightGivesStarsByTheKillsLessTheCount() throws Exception
    {
        // a crush without a kill: 0 - 0 gives 3 stars
        Game game = Play.game(8);
        Play.throwAt(game, 30, 400);
        assertEquals(9, Game.level);
        assertEquals(3, game.stars[7]);
        // a kill, then a crush: 1 - 0 gives 2 stars
        game = Play.game(8);
        // Aiming at 60 and playing only 40 frames kills one of the two enemies without ending the
        // level.
        Play.throwAt(game, 60, 40);
        assertEquals(1, Game.killCount);
        Play.throwAt(game, 35, 400);
        assertEquals(9, Game.level);
        assertEquals(2, game.stars[7]);
    }

    @Test
    public void onLevelTwelveTheShipCountsDownWhileOneEnemyLivesAndABlastNeedsTheCountSpent() throws Exception
    {
        Game game = Play.game(12);
        assertEquals(5, game.shipCol);
        // Play.game already drew one frame, so the count is read after 20 draws and then after 21.
        Play.frames(game, 19);
        assertEquals(2, Progress.count);
        Play.frames(game, 1);
        assertEquals("110 wraps every 21 draws", 0, Progress.count);
        Actor blast = new Actor(100, 100, 32, 64, 0, 0, false, 101, 0, 0, game);
        game.addEffect(blast);
        // The blast is played until it has left both lists, for at most 30 frames.
        Play.framesUntilGone(game, blast, 30);
        assertTrue(Game.levelComplete);
        // with the enemy dead the count stays, and a blast does not complete the level
        game = Play.game(12);
        // With the only enemy marked hit, 42 frames span two full wraps, yet the count stays at 2.
        game.enemies[0].hit = true;
        Play.frames(game, 42);
        assertEquals(0, game.aliveCount);
        assertEquals(2, Progress.count);
        blast = new Actor(100, 100, 32, 64, 0, 0, false, 101, 0, 0, game);
        game.addEffect(blast);
        Play.framesUntilGone(game, blast, 30);
        assertFalse(Game.levelComplete);
    }

    @Test
    public void onLevelThirteenABlastWithoutTriggerKicksThePlayerInsteadOfCompleting() throws Exception
    {
        Game game = Play.game(13);
        Actor blast = new Actor(100, 100, 32, 64, 0, 0, false, 101, 0, 0, game);
        // On this level the blast goes into the actors list rather than the effects.
        game.addActor(blast);
        Actor.shielded = true;
        Play.framesUntilGone(game, blast, 30);
        assertEquals(7, game.state);
        // The kick moves the player from the loaded y of 192 up to 184.
        assertEquals(184, game.player.posY);
        assertFalse(Actor.shielded);
        assertFalse(Game.levelComplete);
        // once 47, 48, 73 or 74 has set trigger, the blast completes the level
        game = Play.game(13);
        // Trigger is set directly before the blast.
        Actor.trigger = true;
        blast = new Actor(100, 100, 32, 64, 0, 0, false, 101, 0, 0, game);
        game.addActor(blast);
        Play.framesUntilGone(game, blast, 30);
        assertTrue(Game.levelComplete);
    }
}
