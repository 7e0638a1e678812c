/*
 * Runs the level loop on a MIDP GameCanvas: a thread calls frame about every 50 ms, and each frame
 * loads the level when the static level differs from the one in play, reads the last key, draws
 * and updates the enemies and the actor lists, settles hits, applies the kick and may advance the
 * level. Levels are built from the static tables, with RULES giving goals, PIECES and SIZES giving
 * the placed actors and grid, and ENEMIES giving the targets. Much state is static and shared with
 * Actor and Progress, so loadLevel resets it before each level. The fixed-point sin, cos, angleTo
 * and overlaps helpers supply the game's measures.
 */
import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

/**
 * The game screen. Each frame loads the level when it changed, draws the enemies, the actors and
 * the effects, settles hit and destroyed enemies, moves the kicked player and draws the player, the
 * aim and the HUD. Input only sets what the next frame acts on.
 */
public final class Game extends GameCanvas implements Runnable
{

    /**
     * Pieces and enemies are placed by column and row times these, so the 320 x 240 field is 20
     * columns by 15 rows.
     */
    public static int tileW = 16;
    public static int tileH = 16;
    /**
     * 1-based level requested; frame loads it when it differs from loadedLevel, and a value above
     * LAST_LEVEL shows the end screen.
     */
    public static int level = 1;
    public static int killCount;
    public static int killGoal;
    public static boolean levelComplete;
    public static boolean victory;
    public static boolean reverseRun;
    /**
     * Counts frames while killCount is at or above killGoal; victory is set once it passes 15.
     */
    public static int victoryTimer;
    // the level the frames play; 0 until the first frame loads level 1
    private static int loadedLevel;
    /**
     * Loaded once by the first Game built and shared by any later instance.
     */
    public static Image sprites;
    public static Image structureSprite;
    public static Image spriteSheet;
    public static Image shieldSprites;
    public static Image blastSprite;
    public static Image enemySprite;
    public static Image smokeSprites;
    public static Image bigSprite;
    public static Image dropSprite;
    public static Image flashSprite;
    public static Image iconSprite;
    public static Image explosionSprites;
    public static Image playerSprites;
    public static Image waveSprite;
    public static Image ruinSprite;
    public static Image leftSprite;
    public static Image rightSprite;
    public static Image missileSprite;
    public static Image fireSprite;
    private static final Random random = new Random();
    /**
     * Matches the 15 rows of RULES, PIECES and ENEMIES.
     */
    private static final int LAST_LEVEL = 15;
    private static final int FIELD_W = 320;
    private static final int FIELD_H = 240;
    private static final int SPOT_X = 40;
    /**
     * frame treats posY == SPOT_Y as the player standing on its spot.
     */
    private static final int SPOT_Y = 192;

    // per level: kill goal, Progress.count, reverseRun (1 = yes)
    private static final int[][] RULES = {
        {1, 0, 0}, {1, 0, 0}, {1, 0, 0}, {1, 0, 0}, {1, 1, 0}, {1, 0, 0}, {1, 0, 0}, {2, 1, 0},
        {1, 0, 0}, {1, 0, 0}, {1, 0, 0}, {1, 2, 1}, {3, 0, 0}, {2, 0, 0}, {1, 2, 0}
    };
    // per level: the placed pieces as type, column, row
    private static final int[][] PIECES = {
        {10, 18, 13, 1, 15, 6, 2, 8, 13, 6, 10, 5, 7, 11, 5, 8, 12, 5, 9, 13, 5},
        {12, 3, 3, 22, 7, 2, 3, 16, 3, 4, 7, 12, 5, 18, 11, 24, 10, 6, 25, 11, 6, 26, 13, 4},
        {33, 8, 7, 34, 9, 7, 35, 10, 7, 36, 11, 4, 61, 14, 4, 62, 15, 4, 63, 16, 4, 64, 14, 6, 111, 17, 8},
        {76, 2, 3, 13, 6, 11, 15, 17, 9, 65, 10, 5, 66, 13, 3},
        {30, 4, 10, 31, 17, 9, 67, 10, 5, 68, 12, 4, 69, 12, 11},
        {19, 17, 12, 32, 4, 9, 40, 18, 10, 84, 8, 11},
        {53, 2, 4, 14, 9, 6, 46, 4, 9, 84, 8, 11},
        {41, 8, 3, 42, 9, 2, 43, 13, 4, 44, 14, 6, 54, 18, 10},
        {18, 19, 9, 55, 17, 10, 57, 9, 6, 58, 10, 6, 59, 11, 6, 60, 12, 3},
        {56, 3, 4, 11, 12, 11, 27, 12, 3, 28, 9, 6, 29, 10, 6},
        {17, 16, 10, 23, 3, 9, 52, 13, 4, 70, 6, 3, 71, 7, 3, 72, 8, 3},
        {86, 15, 8, 87, 10, 4, 116, 3, 4, 110, 5, 2, 50, 18, 12},
        {21, 2, 1, 19, 18, 12, 47, 7, 4, 48, 8, 4, 49, 9, 4, 73, 5, 6, 74, 6, 6, 75, 6, 7, 111, 10, 8},
        {117, 3, 4, 17, 19, 8, 84, 8, 11, 85, 6, 3},
        {77, 6, 5, 78, 12, 9, 79, 15, 12, 80, 5, 3, 81, 6, 1, 82, 11, 6, 83, 15, 9}
    };
    // per level: the enemies as column, row, variant
    private static final int[][] ENEMIES = {
        {11, 10, 0}, {12, 10, 0}, {11, 10, 0}, {12, 10, 0}, {14, 9, 0}, {13, 10, 0}, {15, 8, 0}, {9, 10, 0, 13, 11, 0},
        {12, 10, 0}, {15, 10, 0}, {3, 2, 0}, {12, 10, 0}, {11, 9, 10, 14, 9, 11, 16, 10, 12}, {14, 10, 13, 17, 9, 14},
        {18, 11, 0}
    };
    // width and height in tiles, then the placed types of that size; every other type is 1 x 1
    private static final int[][] SIZES = {
        {1, 4, 1, 2, 18, 32}, {1, 3, 4, 5, 13, 15, 31, 54, 55}, {1, 5, 17, 19, 21, 40, 46}, {1, 2, 26, 42, 44},
        {2, 2, 10, 12, 27, 41, 43, 68, 77, 78, 81, 110}, {2, 3, 11, 30}, {2, 4, 23}, {3, 3, 64, 76}
    };

    /**
     * FIRE acts only while this is 0; frame applies the kick in states 7 and 8 and restores 0 once
     * the player stands on the spot with nothing running.
     */
    public int state;
    /**
     * frame adds it to posY and then adds 1, and zeroes it on landing.
     */
    public int velocityY;
    /**
     * Degrees, 0 straight up and 90 to the right, kept within 5..175 in steps of 5.
     */
    public int angle = 45;
    public int tick;
    public int animSet;
    public byte animIndex;
    /**
     * animBase[k] is the frame total of the constructor's listed sets numbered below k, which for
     * a listed set is the index of its first frame; for example animBase[5] = 8 + 4 + 7 = 19 from
     * sets 0, 2 and 4.
     */
    public int[] animBase = {0, 8, 8, 12, 12, 19, 19, 24, 26, 29, 29, 29, 29, 32, 32};
    public int[] frameRects;
    /**
     * Fixed slots: add fills the first null one, drawAll clears expired ones, loadLevel swaps in
     * empty arrays of the same length.
     */
    public Actor[] actors = new Actor[40];
    public Actor[] effects = new Actor[20];
    public Enemy[] enemies = new Enemy[0];
    public Player player = new Player();
    public boolean locked;
    public boolean waiting;
    /**
     * While a type 16 blast is out, a further hit gets no blast of its own; levels 13 and 14
     * ignore this flag.
     */
    public boolean blastActive;
    public int[] stars = new int[LAST_LEVEL];
    /**
     * grid[row][col]; loadLevel writes each piece's type at its top-left cell only.
     */
    public int[][] grid;
    public int shipCol;
    public int aliveCount;
    /**
     * Game action of the latest press, 0 for none; a newer press overwrites one no frame has read
     * yet.
     */
    private int key;
    /**
     * run loops only while this still refers to its own thread, so stop ends the loop by clearing
     * it.
     */
    private Thread thread;

    public Game() throws IOException
    {
        // false keeps key events flowing to keyPressed.
        super(false);
        setFullScreenMode(true);
        // Forces the first frame to load even when the static level is unchanged from an earlier
        // Game.
        loadedLevel = 0;
        if (sprites == null)
        {
            sprites = Image.createImage("/sprites.png");
            structureSprite = Image.createImage("/structure.png");
            spriteSheet = Image.createImage("/sheet.png");
            shieldSprites = Image.createImage("/shield.png");
            enemySprite = Image.createImage("/enemy.png");
            smokeSprites = Image.createImage("/smoke.png");
            bigSprite = Image.createImage("/big.png");
            dropSprite = Image.createImage("/drop.png");
            flashSprite = Image.createImage("/flash.png");
            iconSprite = Image.createImage("/icon.png");
            explosionSprites = Image.createImage("/explosion.png");
            playerSprites = Image.createImage("/player.png");
            waveSprite = Image.createImage("/wave.png");
            ruinSprite = Image.createImage("/ruin.png");
            leftSprite = Image.createImage("/left.png");
            rightSprite = Image.createImage("/right.png");
            missileSprite = Image.createImage("/missile.png");
            fireSprite = Image.createImage("/fire.png");
        }
        // frames of the animation sets 0, 2, 4, 6, 7, 8, 12 and 14: count, width, height
        int[] sets = {8, 32, 32, 4, 32, 32, 7, 16, 16, 5, 32, 32, 2, 32, 48, 3, 32, 16, 3, 32, 32, 3, 32, 32};
        // 35 frames is the sum of the counts in sets: 8 + 4 + 7 + 5 + 2 + 3 + 3 + 3.
        frameRects = new int[35 * 6];
        int n = 0;
        for (int s = 0; s < sets.length; s += 3)
        {
            for (int f = 0; f < sets[s]; f++, n += 6)
            {
                // A set's frames lie side by side in one row, so frame f of a 32 px set starts at
                // x = 32 * f.
                frameRects[n] = f * sets[s + 1];
                frameRects[n + 2] = sets[s + 1];
                frameRects[n + 3] = sets[s + 2];
            }
        }
        player.moveSpeed = 10;
    }

    public void start()
    {
        thread = new Thread(this);
        thread.start();
    }

    public void stop()
    {
        thread = null;
    }

    public void run()
    {
        Graphics g = getGraphics();
        Thread me = Thread.currentThread();
        while (thread == me)
        {
            long begin = System.currentTimeMillis();
            frame(g);
            flushGraphics();
            // Sleeps the rest of a 50 ms slot, about 20 frames a second; a 60 ms frame gets no
            // sleep.
            long wait = 50 - (System.currentTimeMillis() - begin);
            if (wait > 0)
            {
                try
                {
                    Thread.sleep(wait);
                }
                catch (InterruptedException ex)
                {
                }
            }
        }
    }

    protected void keyPressed(int keyCode)
    {
        key = getGameAction(keyCode);
    }

    void frame(Graphics g)
    {
        // Runs before the end-screen check so that loadedLevel follows a level past LAST_LEVEL and
        // the load is not retried.
        if (level != loadedLevel)
        {
            loadLevel();
        }
        if (level > LAST_LEVEL)
        {
            g.setColor(0x000000);
            g.fillRect(0, 0, FIELD_W, FIELD_H);
            g.setColor(0xffffff);
            g.drawString("All 15 levels won", FIELD_W / 2, FIELD_H / 2, Graphics.TOP | Graphics.HCENTER);
            return;
        }
        // Taking and zeroing the key makes each press act in one frame only.
        int action = key;
        key = 0;
        if (action == UP)
        {
            angle = Math.max(5, angle - 5);
        }
        else if (action == DOWN)
        {
            angle = Math.min(175, angle + 5);
        }
        else if (action == FIRE && state == 0)
        {
            addActor(new Actor(player.posX, player.posY, tileW, tileH, 0, 0, false, 0, 0, 0, this));
        }
        g.setColor(0x6080a0);
        g.fillRect(0, 0, FIELD_W, FIELD_H);
        for (int i = 0; i < enemies.length; i++)
        {
            if (!enemies[i].dead)
            {
                g.drawRegion(enemySprite, 0, 0, enemies[i].width, enemies[i].height, 0, enemies[i].posX, enemies[i].posY, 0);
            }
        }
        drawAll(actors, g);
        drawAll(effects, g);
        aliveCount = 0;
        for (int i = 0; i < enemies.length; i++)
        {
            Enemy e = enemies[i];
            // A crushed enemy just dies here, with no blast from this loop.
            if (e.destroyed)
            {
                e.dead = true;
            }
            else if (e.hit && !e.dead)
            {
                // Marked dead at once so the hit spawns a single blast.
                e.dead = true;
                // the hit's collided must outlive the blast's constructor, so that the throw ends
                boolean collided = Actor.collided;
                if (level == 13 || level == 14)
                {
                    addEffect(new Actor(e.posX, e.posY, tileW * 2, tileH * 2, 0, 0, false, 114, 0, 0, this));
                }
                else if (!blastActive)
                {
                    blastActive = true;
                    addEffect(new Actor(e.posX, e.posY, tileW * 2, tileH * 2, 0, 0, false, 16, 0, 0, this));
                }
                Actor.collided = collided;
            }
            if (!e.dead)
            {
                aliveCount++;
            }
        }
        // The && skips the increment while the goal is unmet; with killGoal 1 and a kill in frame
        // k, victoryTimer is 1 there and victory comes in frame k + 15.
        if (killCount >= killGoal && ++victoryTimer > 15)
        {
            victory = true;
        }
        if (state == 7 || state == 8)
        {
            // Adds the current speed, then pulls it 1 toward falling: a start of -5 rises 5 + 4 +
            // 3 + 2 + 1 = 15 px, from 192 to 177.
            player.posY += velocityY++;
            if (player.posY >= SPOT_Y)
            {
                player.posY = SPOT_Y;
                velocityY = 0;
            }
        }
        // A wave or blast still playing does not hold this back, as running looks only at types 0,
        // 50 and 100.
        if (player.posY == SPOT_Y && !running(actors) && !running(effects))
        {
            state = 0;
            if (levelComplete || victory)
            {
                // nextLevel yields the same value on every call, and the next frame's load clears
                // levelComplete and victory.
                nextLevel();
            }
        }
        g.drawRegion(playerSprites, 40 * player.stage, 0, 40, 40, 0, player.posX - 30, player.posY - 14, 0);
        g.setColor(0xffffff);
        for (int i = 1; i <= 4; i++)
        {
            // Dots at 12, 24, 36 and 48 px along the aim, y subtracted since screen y grows down;
            // at 45 degrees 181 * 12 >> 8 = 8 puts the first dot at (x + 8, y - 8).
            g.fillRect(player.posX + (sin(angle) * i * 12 >> 8), player.posY - (cos(angle) * i * 12 >> 8), 2, 2);
        }
        // loadedLevel is 1..15 here because a level past 15 returned above, so the stars index
        // stays in range.
        g.drawString("Level " + loadedLevel + "  Kills " + killCount + "/" + killGoal + "  Count " + Progress.count + "  Stars "
            + stars[loadedLevel - 1], 2, 2, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * An actor that expires during its draw is removed in the same pass, freeing its slot.
     */
    private void drawAll(Actor[] list, Graphics g)
    {
        for (int i = 0; i < list.length; i++)
        {
            if (list[i] != null)
            {
                list[i].draw(g);
                if (list[i].expired)
                {
                    list[i] = null;
                }
            }
        }
    }

    // a throw, a marker or a charge still runs
    private static boolean running(Actor[] list)
    {
        for (int i = 0; i < list.length; i++)
        {
            if (list[i] != null && (list[i].type == 0 || list[i].type == 50 || list[i].type == 100))
            {
                return true;
            }
        }
        return false;
    }

    private void loadLevel()
    {
        // Set first so a level past LAST_LEVEL is recorded and not reloaded every frame.
        loadedLevel = level;
        if (level > LAST_LEVEL)
        {
            return;
        }
        // Actor's statics outlive a level, so each is reset; keepAlive starts true.
        Actor.stage = 0;
        Actor.hit = false;
        Actor.dropping = false;
        Actor.aimRight = false;
        Actor.aimLeft = false;
        Actor.trigger = false;
        Actor.engaged = false;
        Actor.exploding = false;
        Actor.warning = false;
        Actor.collided = false;
        Actor.mirrored = false;
        Actor.shielded = false;
        Actor.charging = false;
        Actor.keepAlive = true;
        levelComplete = false;
        victory = false;
        victoryTimer = 0;
        killCount = 0;
        locked = false;
        waiting = true;
        blastActive = false;
        state = 0;
        velocityY = 0;
        actors = new Actor[actors.length];
        effects = new Actor[effects.length];
        player.posX = SPOT_X;
        player.posY = SPOT_Y;
        int[] rules = RULES[level - 1];
        killGoal = rules[0];
        Progress.count = rules[1];
        reverseRun = rules[2] == 1;
        shipCol = 0;
        grid = new int[FIELD_H / tileH][FIELD_W / tileW];
        int[] pieces = PIECES[level - 1];
        for (int i = 0; i < pieces.length; i += 3)
        {
            int type = pieces[i];
            int col = pieces[i + 1];
            int row = pieces[i + 2];
            int w = 1;
            int h = 1;
            // Scans every SIZES row without stopping, so a type listed twice would take its last
            // size; for example 64 is in the 3 x 3 row and becomes a 48 x 48 px actor.
            for (int s = 0; s < SIZES.length; s++)
            {
                for (int t = 2; t < SIZES[s].length; t++)
                {
                    if (SIZES[s][t] == type)
                    {
                        w = SIZES[s][0];
                        h = SIZES[s][1];
                    }
                }
            }
            grid[row][col] = type;
            if (type == 110)
            {
                shipCol = col;
            }
            addActor(new Actor(col * tileW, row * tileH, w * tileW, h * tileH, 0, 0, false, type, col, row, this));
        }
        int[] list = ENEMIES[level - 1];
        // Three ints per enemy, so level 13's nine ints give three enemies.
        enemies = new Enemy[list.length / 3];
        for (int i = 0; i < enemies.length; i++)
        {
            enemies[i] = new Enemy(list[i * 3] * tileW, list[i * 3 + 1] * tileH, enemySprite.getWidth() / 3, enemySprite.getHeight(),
                list[i * 3 + 2]);
        }
    }

    // moves level one past the level being played; the next frame loads it
    public static void nextLevel()
    {
        // Based on loadedLevel, so several calls in one frame advance one level only.
        level = loadedLevel + 1;
    }

    public void addActor(Actor actor)
    {
        add(actors, actor);
    }

    public void addEffect(Actor actor)
    {
        add(effects, actor);
    }

    /**
     * With every slot taken the actor is not stored and the call returns silently.
     */
    private static void add(Actor[] list, Actor actor)
    {
        for (int i = 0; i < list.length; i++)
        {
            if (list[i] == null)
            {
                list[i] = actor;
                return;
            }
        }
    }

    public boolean onScreen(int x, int y, int w, int h)
    {
        return overlaps(x, y, w, h, 0, 0, FIELD_W, FIELD_H);
    }

    public void playSound(int id)
    {
        try
        {
            // playTone takes a MIDI note, milliseconds and volume 0..100: id 0 is note 60 and each
            // id is two semitones higher; a MediaException leaves the tone unplayed.
            Manager.playTone(60 + id * 2, 150, 80);
        }
        catch (MediaException ex)
        {
        }
    }

    // fixed point, 256 = 1
    public static int sin(int deg)
    {
        // floor(x + 0.5) rounds to nearest: sin(45) = floor(181.02 + 0.5) = 181, and sin(630) uses
        // 270 and gives -256.
        return (int) Math.floor(Math.sin(Math.toRadians(deg % 360)) * 256 + 0.5);
    }

    public static int cos(int deg)
    {
        return sin(deg + 90);
    }

    // heading of a step dx to the right and dy up: 0 up, 90 right, 180 down, 270 left
    public static int angleTo(int dx, int dy)
    {
        // Tries each whole degree and keeps the heading with the largest projection dx * sin + dy
        // * cos, starting from 0 with projection dy; ties keep the lower angle, (0, 0) gives 0,
        // and (9, 9) peaks at 45 with about 12.7.
        int best = 0;
        double most = dy;
        for (int a = 1; a < 360; a++)
        {
            double rad = Math.toRadians(a);
            double along = dx * Math.sin(rad) + dy * Math.cos(rad);
            if (along > most)
            {
                most = along;
                best = a;
            }
        }
        return best;
    }

    public static boolean overlaps(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2)
    {
        // Strict comparisons leave out right and bottom edges, so boxes that only touch share no
        // pixel.
        return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
    }

    public static int randomInt(int min, int max)
    {
        // Inclusive at both ends; max - min + 1 must be positive or nextInt throws
        // IllegalArgumentException.
        return min + random.nextInt(max - min + 1);
    }
}
