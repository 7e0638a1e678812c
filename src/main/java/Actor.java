/*
 * Implements each object of a level as one class whose numeric type picks its behaviour: type 0
 * steers by gScr.angle and speed, scenery types paint tile composites and drop when the static
 * stage names them, and effect types step through gScr frame tables and then expire. The owner
 * calls draw once per frame. draw moves and paints the actor by type, expires it when it leaves
 * the screen, then calls collideWithTargets, which tests gScr.enemies and for some types goes on
 * to collideWithObjects to test gScr.actors. Instances talk through static flags such as collided,
 * engaged, hit and stage, through gScr.state and through Game statics, and they spawn new actors
 * through gScr.addActor or addEffect.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Actor
{

    /**
     * Owning game screen. Every draw and collision reads its actors, enemies, player and animation
     * tables (animBase, frameRects) through this reference, and many branches write gScr.state,
     * gScr.locked, gScr.velocityY or gScr.waiting to steer the game.
     */
    private Game gScr;
    public int posX;
    public int posY;
    public int width;
    public int height;
    /**
     * Static copy of posX, written by the moving types 0, 50, 60 and 100 each time they move. Type
     * 50 compares it with gScr.player.posX to decide when to expire. It holds only the most recent
     * writer's x, so two movers on screen overwrite each other.
     */
    public static int sharedX;
    /**
     * Selects the branch in draw, collideWithTargets and collideWithObjects. It is stored as a
     * byte, so a constructor argument above 127 would wrap to a negative value; every type this
     * class handles is 119 or below.
     */
    public byte type;
    /**
     * Per-instance draw counter for timed effects. Types 111, 112, 113 and 117 count their
     * lifetime or blink cycle with it, and types 21 and 101 use it to time their one-off shield
     * overlay.
     */
    public byte frame = 0;
    /**
     * Marks the actor as finished. This class sets it in many branches and clears it again only
     * for an off-screen type 24; it never removes the actor from gScr itself.
     */
    public boolean expired;
    /**
     * Set on the player when it touches a type 61–63 actor. On the next collided frame in draw it
     * selects velocityY 0 instead of -5 for state 8.
     */
    public boolean reversed;
    /**
     * Becomes true once the shield overlay of types 21 and 101 has run its count of draws. Nothing
     * here clears it, so each such actor shows the overlay only once.
     */
    public boolean finished = false;
    /**
     * Used only by type 118. It is cleared when the wave animation ends, and after that the actor
     * draws nothing more.
     */
    public boolean running = true;
    /**
     * Last result of scaleX. It is recomputed on every call, so reading the field only gives the
     * value from the most recent step calculation.
     */
    public int scaledX;
    public int scaledY;
    /**
     * Multiplier on distanceToPlayer in the vertical step of types 0 and 78. The step uses speed *
     * distance / 10, so with the default 5 and a distance of 8 that term is 40 / 10 = 4.
     */
    public int speed = 5;
    /**
     * Static record of the last obstacle the player struck, compared by each scenery case in draw
     * to decide whether it falls. Groups 6–9, 57–60, 65–68 and 70–72 store the 1–4 position
     * returned by updateStage; the other groups store the struck type itself (24, 28, 33, 42, 47,
     * 61, 73, 80, 82 and so on). One value serves every group, so a stage of 1 drops types 6, 57,
     * 65 and 70 alike when they coexist.
     */
    public static int stage;
    /**
     * Shared by all actors. Once a player hit sets it, every type 14, 41 and 84 actor expires on
     * its next draw and type 42 starts falling. Constructing a type 14 or 84 clears it again.
     */
    public static boolean hit = false;
    /**
     * Set when the player touches type 43 or 85 and cleared by a type 84 hit. It expires types 43
     * and 85, makes type 44 fall, and makes a charging type 100 descend 7 px per draw.
     */
    public static boolean dropping = false;
    /**
     * Horizontal drift of a charging type 100: 3 px right per draw when aimRight is set, otherwise
     * 3 px left when aimLeft is set, otherwise none. A type 84 hit sets one of them from mirrored,
     * and touching type 17 sets aimLeft and clears aimRight.
     */
    public static boolean aimRight = false;
    public static boolean aimLeft = false;
    /**
     * Type 111 expires on the first draw after this becomes false. Hits on types 19, 47, 48 and
     * 61–63 clear it, and nothing in this class sets it back to true.
     */
    public static boolean keepAlive = true;
    /**
     * Set by player hits on 47, 48, 61–63, 73, 74, 80 and 82, and cleared by a level 3 enemy kill.
     * Type 101 on level 13 reads it to choose between kicking the player upward and completing the
     * level.
     */
    public static boolean trigger = false;
    /**
     * Set by many of the collision branches and by every draw of type 103. While it is true type 0
     * keeps gScr.state at 2, and types 101, 105 and 110 call Game.nextLevel when their animations
     * end. The constructor only reads it.
     */
    public static boolean engaged = false;
    /**
     * Cleared by every constructor call and set by blasts and hits. Many scenery types expire
     * while it is true, type 21 runs its destruction sequence, and type 78 changes its heading.
     */
    public static boolean exploding = false;
    /**
     * Set by hits on 19, 47, 48, 73, 74, 80 and 82. Type 19 expires as soon as it is true.
     */
    public static boolean warning = false;
    /**
     * Set when the player strikes something. Type 0's draw consumes it once by expiring and
     * choosing state 8 or 2, then clears it. Constructing any Actor also clears it, so it must be
     * set after any new Actor is built.
     */
    public static boolean collided = false;
    /**
     * Set when the player touches type 17. From then on type 0 flips its heading and draw offset,
     * and a type 84 hit aims the charge left instead of right. The constructor resets it for every
     * new actor.
     */
    public static boolean mirrored = false;
    /**
     * Set when the type 21 destruction sequence ends or a type 106 effect ends. While set, type 52
     * falls and types 21 and 72 stop falling. Hits on 70–72 and 85 and the level 13 blast clear
     * it.
     */
    public static boolean shielded = false;
    /**
     * Set by player hits on types 14 and 84. Type 0 then expires with state 10 in its charging
     * branch and clears it; type 100 drifts and periodically sets state 10; a falling type 60
     * slides left. A type 60 enemy hit in collideWithTargets also clears it.
     */
    public static boolean charging = false;
    /**
     * Compared with 78 by an exploding type 78 to decide whether gScr.state is set to 2.
     */
    public static int mode;
    /**
     * Grid column of the actor; together with row it indexes gScr.grid[row][col] in the off-screen
     * block at the end of draw.
     */
    public int col;
    public int row;
    /**
     * Random pick from Game.randomInt(0, 2) that selects the 90-pixel band of shieldSprites for
     * types 21 and 101. A value the switch does not list draws no shield.
     */
    public int variant;
    /**
     * Random pick from Game.randomInt(0, 3) selecting one of four fixed smoke rectangles in
     * smokeSprites for types 21 and 113.
     */
    public int smokeStyle;
    /**
     * Random pick from Game.randomInt(0, 3) selecting one of four fixed explosion rectangles in
     * explosionSprites for type 112.
     */
    public int explosionStyle;
    /**
     * Current animation frame of this actor. It is added to gScr.animBase[gScr.animSet] to choose
     * an entry in gScr.frameRects, and each type wraps or clamps it at its own limit.
     */
    private byte frameIndex = 0;
    /**
     * Draw counter for the frame rate. Most animated types advance frameIndex once tick passes 2,
     * that is on every third draw: tick goes 1, 2, 3, then resets to 0 as the frame moves on.
     */
    private byte tick = 0;
    /**
     * Second counter: it paces the frames of type 78, counts charging draws of type 100 between
     * state 10 signals, and counts wave completions of type 118.
     */
    private byte subTick = 0;
    /**
     * Per-actor gate that lets an actor register a given kind of hit only once; the hit branches
     * clear it. Types 27, 28, 29 and 78 expire once it is false.
     */
    public boolean canHit = true;

    /**
     * Stores position, size, grid cell and type, then resets the shared collided, mirrored and
     * exploding flags, rolls the three random styles, and sets the game state or plays a sound for
     * a few types. Because of those resets, any caller that sets collided or exploding must do so
     * after constructing a new Actor, or the value is lost.
     */
    public Actor(int x, int y, int w, int h, int unusedX, int unusedY, boolean isExpired, int actorType, int column, int gridRow, Game gameScr)
    {
        gScr = gameScr;
        posX = x;
        posY = y;
        width = w;
        height = h;
        expired = isExpired;
        col = column;
        row = gridRow;
        type = (byte) actorType;
        Actor.collided = false;
        // mirrored is a static field although it is written without the class name here, so this
        // resets the flip for the whole game, not only for this actor.
        mirrored = false;
        Actor.exploding = false;
        variant = Game.randomInt(0, 2);
        explosionStyle = Game.randomInt(0, 3);
        smokeStyle = Game.randomInt(0, 3);
        // Clears hit so that a new 14 or 84 is not expired on its very first draw by a hit flag
        // left over from an earlier actor.
        if (actorType == 84 || actorType == 14)
            hit = false;
        // Creating a player actor while not engaged puts the screen in state 6, the same state
        // type 0 keeps in its ordinary movement branch.
        if (actorType == 0 && !engaged)
            gameScr.state = 6;
        // Creating a type 50 runner switches the screen to state 9 at once.
        if (actorType == 50)
            gameScr.state = 9;
        // Sound is chosen by type at creation: 101 and 119 play sound 3, 105 plays sound 6, and
        // 118 plays sound 5 just below.
        if (type != 0)
        {
            if (type == 101) {
                gameScr.playSound(3);
            } else if (type == 105) {
                gameScr.playSound(6);
            } else if (type == 119) {
                gameScr.playSound(3);
            }
        }
        if (type == 118)
            gameScr.playSound(5);
    }

    // maps an angle in degrees to a column/row cell of the player sprite sheet
    private static int[] cellFromAngle(int angle)
    {
        // Returns {column, row}: row 0 covers 0–179 degrees, row 1 covers 180–359, and the column
        // grows by one every 8 degrees. Examples: 45 gives 45/8+1 = 6 in row 0; 135 gives 135/8+2
        // = 18 in row 0; 200 gives 20/8+1 = 3 in row 1; 300 gives 120/8+2 = 17 in row 1. Angles
        // above 360 match no branch and stay {0, 0}.
        int[] pos = new int[] {0, 0};
        // The four right angles map to fixed cells: 0 or 360 to (1, 0), 90 to (12, 0), 180 to (0,
        // 1) and 270 to (12, 1).
        if (angle == 0 || angle == 360)
        {
            pos[0] = 1;
        }
        else if (angle == 90)
        {
            pos[0] = 12;
        }
        else if (angle == 180)
        {
            pos[1] = 1;
        }
        else if (angle == 270)
        {
            pos[0] = 12;
            pos[1] = 1;
        }
        else if (angle < 90)
        {
            // Negative angles also land in this branch; Java integer division truncates toward
            // zero, so -10 gives -10/8+1 = 0 and -20 gives -2+1 = -1.
            pos[0] = angle / 8 + 1;
        }
        else if (angle < 180)
        {
            // The +2 keeps the 91–179 range after the 0–89 columns: 89 gives 11+1 = 12 and 91
            // gives 11+2 = 13. At 179 the result is 22+2 = 24, one past the last column, which
            // draw clamps to 23.
            pos[0] = angle / 8 + 2;
        }
        else if (angle < 270)
        {
            // The lower half repeats the upper layout one row down: 181 gives 1/8+1 = 1 and 269
            // gives 89/8+1 = 12.
            pos[0] = (angle - 180) / 8 + 1;
            pos[1] = 1;
        }
        else if (angle < 360)
        {
            // 271 gives 91/8+2 = 13 and 359 gives 179/8+2 = 24, which draw again clamps to 23.
            pos[0] = (angle - 180) / 8 + 2;
            pos[1] = 1;
        }
        return pos;
    }

    /**
     * Runs one frame for this actor. A switch on type moves it, updates shared flags and paints it
     * with drawRegion, all inside one try whose catch discards any exception, including a failed
     * image load or a bad frame index. After the switch it refreshes gScr.animIndex, applies the
     * off-screen expiry rule and finally runs collideWithTargets, so collisions are always tested
     * at the position just drawn.
     */
    public final void draw(Graphics g)
    {
        try
        {
            switch (type)
            {
                case 0:
                {
                    int angle;
                    // Heading of the next step. The horizontal part is scaleX(gScr.angle) and the
                    // vertical part is scaleY(gScr.angle) minus speed * distanceToPlayer() / 10,
                    // so the vertical step depends on the horizontal distance to gScr.player.
                    // Game.angleTo turns that pair into the degree value cellFromAngle expects.
                    int[] index = cellFromAngle(angle = Game.angleTo(scaleX(gScr.angle), scaleY(gScr.angle) - speed * distanceToPlayer() / 10));
                    // The visibility test uses the position from before this frame's move, so an
                    // actor that moves off-screen is marked expired one frame later.
                    if (!gScr.onScreen(posX, posY, width, height))
                    {
                        expired = true;
                    }
                    // mirrored takes priority over collided and charging: while it is set, this
                    // branch runs instead and those two flags are neither acted on nor cleared by
                    // this actor.
                    if (Actor.mirrored)
                    {
                        if (Game.level == 14)
                        {
                            // On level 14 the sum collapses to a fixed 100 degrees, cell 100/8+2 =
                            // 14 in row 0, and posY is reduced by 10 more than in the other
                            // mirrored branches.
                            angle += (100 - angle);
                            posY -= scaleY(gScr.angle) - speed * distanceToPlayer() / 10 + 10;
                            sharedX = posX -= scaleX(gScr.angle);
                        }
                        else if (Game.level == 11)
                        {
                            // On level 11 the heading becomes a fixed 150 degrees, cell 150/8+2 =
                            // 20 in row 0.
                            angle += (150 - angle);
                            posY -= scaleY(gScr.angle) - speed * distanceToPlayer() / 10;
                            sharedX = posX -= scaleX(gScr.angle);
                        }
                        else if (angle >= 0 && angle <= 90)
                        {
                            // Headings of 0–90 flip to the lower row: 45 becomes 225, cell 45/8+1
                            // = 6 in row 1. The -10 and -5 leave the actor 10 px lower and 5 px
                            // further right than the other mirrored branches would.
                            angle += 180;
                            posY -= scaleY(gScr.angle) - speed * distanceToPlayer() / 10 - 10;
                            sharedX = posX -= scaleX(gScr.angle) - 5;
                        }
                        else if (angle > 270 && angle <= 360)
                        {
                            // The arithmetic cancels the input angle. angle + 180 - (angle + 270 -
                            // 300) is always 210, which is column 4 in row 1.
                            angle += (180 - (angle + 270 - 300));
                            posY -= scaleY(gScr.angle) - speed * distanceToPlayer() / 10;
                            sharedX = posX -= scaleX(gScr.angle);
                        }
                        // Mirrored headings between 91 and 270 match none of the branches above,
                        // so they keep their value and the actor does not move this frame; only
                        // the sprite cell is recomputed.
                        index = cellFromAngle(angle);
                        // Mirrored or not, the player holds state 2 once engaged and state 6
                        // before that, re-asserted on every frame.
                        if (engaged)
                        {
                            gScr.state = 2;
                        }
                        else if (!engaged)
                        {
                            gScr.state = 6;
                        }
                    }
                    else if (Actor.collided)
                    {
                        // A collision ends this player actor at once. The state written below
                        // tells gScr how to go on, and it is skipped once the level is complete or
                        // won.
                        expired = true;
                        if (engaged)
                        {
                            gScr.state = 2;
                        }
                        else if (!engaged && !Game.levelComplete && !Game.victory)
                        {
                            // After a type 61–63 hit has set reversed the follow-up uses velocityY
                            // 0, otherwise -5; both choices switch to state 8.
                            if (reversed)
                            {
                                gScr.velocityY = 0;
                                gScr.state = 8;
                            }
                            else
                            {
                                gScr.velocityY = -5;
                                gScr.state = 8;
                            }
                        }
                        // Clearing the shared flag consumes the collision, so it is handled on
                        // this frame only.
                        Actor.collided = false;
                    }
                    else if (Actor.charging)
                    {
                        // A pending charge also ends this actor; the screen goes to state 10
                        // unless it is already engaged, in which case it stays at 2.
                        expired = true;
                        if (engaged)
                        {
                            gScr.state = 2;
                        }
                        else if (!engaged)
                        {
                            gScr.state = 10;
                        }
                        Actor.charging = false;
                    }
                    else
                    {
                        if (engaged)
                        {
                            gScr.state = 2;
                        }
                        else if (!engaged)
                        {
                            gScr.state = 6;
                        }
                        // Ordinary move: posY is reduced by the vertical step and posX grows by
                        // the horizontal step, with sharedX publishing the new x for other actors.
                        posY -= scaleY(gScr.angle) - speed * distanceToPlayer() / 10;
                        sharedX = posX += scaleX(gScr.angle);
                    }
                    // sprite part
                    gScr.player.stage = 0;
                    try
                    {
                        // cellFromAngle can return column 24 (for 179 and 359 degrees), so columns
                        // are clamped to 0–23 and rows to 0–1 before the region is cut.
                        if (index[0] >= 24)
                        {
                            index[0] = 24 - 1;
                        }
                        if (index[1] >= 2)
                        {
                            index[1] = 2 - 1;
                        }
                        // Each cell is 40×40 pixels, so cell (6, 1) reads the source rectangle at
                        // (240, 40). The mirrored sprite is drawn at posX and the normal one 30 px
                        // further left; both sit 14 px above posY.
                        if (Actor.mirrored)
                        {
                            g.drawRegion(Game.playerSprites, 40 * index[0], 40 * index[1], 40, 40, 0, posX, posY - 14, 0);
                        }
                        else
                        {
                            g.drawRegion(Game.playerSprites, 40 * index[0], 40 * index[1], 40, 40, 0, posX - 30, posY - 14, 0);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Only logs the source offsets; the player sprite is not drawn this frame,
                        // but movement and collision still run.
                        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>40*pos[0]" + 40 * index[0] + "40*pos[1]" + 40 * index[1]);
                    }
                    break;
                }
                case 1:
                {
                    // Four quarter-height slices stacked downward from posY, taken from source
                    // columns 2, 4, 4 and 6 of the first tile row. With height 64 the slices are
                    // 16 px tall at posY, +16, +32 and +48, and the middle piece is repeated.
                    g.drawRegion(Game.sprites, Game.tileW * 2, 0, width, height / 4, 0, posX, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, 0, width, height / 4, 0, posX, posY + height / 4, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, 0, width, height / 4, 0, posX, posY + (height >> 1), 0);
                    g.drawRegion(Game.sprites, Game.tileW * 6, 0, width, height / 4, 0, posX, posY + height * 3 / 4, 0);
                    break;
                }
                case 2:
                {
                    // Same slicing but stacked upward so the bottom slice sits at posY: with
                    // height 64 the rows land at posY-48, -32, -16 and 0.
                    g.drawRegion(Game.sprites, 0, 0, width, height / 4, 0, posX, posY - height * 3 / 4, 0);
                    g.drawRegion(Game.sprites, Game.tileW, 0, width, height / 4, 0, posX, posY - height * 2 / 4, 0);
                    g.drawRegion(Game.sprites, Game.tileW, 0, width, height / 4, 0, posX, posY - height / 4, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, 0, width, height / 4, 0, posX, posY, 0);
                    break;
                }
                case 3:
                {
                    // Three full-size pieces in an L: one at posX, one to its right, and one to
                    // the right and below by the actor's own width and height.
                    g.drawRegion(Game.sprites, Game.tileW * 3, 0, width, height, 0, posX, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, 0, width, height, 0, posX + width, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 5, 0, width, height, 0, posX + width, posY + height, 0);
                    break;
                }
                case 4:
                {
                    // Three third-height slices stepped upward by whole tiles and ending at posY;
                    // the bottom slice comes from the second tile row of the sheet.
                    g.drawRegion(Game.sprites, 0, 0, width, height / 3, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, 0, width, height / 3, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, Game.tileH, width, height / 3, 0, posX, posY, 0);
                    break;
                }
                case 5:
                {
                    // Three third-height slices stacked upward with the bottom at posY: with
                    // height 48 they land at posY-32, -16 and 0.
                    g.drawRegion(Game.sprites, 0, 0, width, height / 3, 0, posX, posY - height * 2 / 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, 0, width, height / 3, 0, posX, posY - height / 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, 0, width, height / 3, 0, posX, posY, 0);
                    break;
                }
                case 6:
                {
                    // Falls 10 px per draw only while stage is 1, which updateStage returns when
                    // the player strikes a type 6 (it maps 6, 7, 8, 9 to 1–4). It expires as soon
                    // as anything sets the shared exploding flag.
                    if (Actor.stage == 1)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 7:
                {
                    // Falls for stage 1 or 2, so striking either a 6 or a 7 brings it down.
                    if (Actor.stage == 1 || Actor.stage == 2)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 8:
                {
                    // Falls for stages 1–3. Across the group, striking 6 drops 6–9, striking 7
                    // drops 7–9, striking 8 drops 8 and 9, and striking 9 gives stage 4, which
                    // drops none of them.
                    if (Actor.stage == 1 || Actor.stage == 2 || Actor.stage == 3)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 9:
                {
                    // Same trigger set as type 8, but drawn from the first tile column instead of
                    // the second.
                    if (Actor.stage == 1 || Actor.stage == 2 || Actor.stage == 3)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, 0, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 10:
                {
                    // Builds a structure from 2×2-tile blocks of structureSprite: three blocks
                    // from source row 8 at posY, single blocks at 2 and 6 tiles up and a
                    // three-piece row at 4 tiles up from source row 6, then five-block rows at 8,
                    // 10 and 12 tiles up from source rows 4, 2 and 0, each starting 2 tiles left
                    // of posX. One piece of the 4-tile row is a single tile wide.
                    g.drawRegion(Game.structureSprite, 0, Game.tileH * 8, Game.tileW * 2, Game.tileH * 2, 0, posX, posY, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 2, Game.tileH * 8, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 2, posY, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 4, Game.tileH * 8, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 4, posY, 0);
                    g.drawRegion(Game.structureSprite, 0, Game.tileH * 6, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 2, posY - Game.tileH * 6, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 7, Game.tileH * 6, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 2, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 2, Game.tileH * 6, Game.tileW * 2, Game.tileH * 2, 0, posX, posY - Game.tileH * 4, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 4, Game.tileH * 6, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 2, posY - Game.tileH * 4, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 6, Game.tileH * 6, Game.tileW, Game.tileH * 2, 0, posX + Game.tileW * 4, posY - Game.tileH * 4, 0);
                    g.drawRegion(Game.structureSprite, 0, Game.tileH * 4, Game.tileW * 2, Game.tileH * 2, 0, posX - Game.tileW * 2, posY - Game.tileH * 8, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 2, Game.tileH * 4, Game.tileW * 2, Game.tileH * 2, 0, posX, posY - Game.tileH * 8, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 4, Game.tileH * 4, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 2, posY - Game.tileH * 8, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 6, Game.tileH * 4, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 4, posY - Game.tileH * 8, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 8, Game.tileH * 4, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 6, posY - Game.tileH * 8, 0);
                    g.drawRegion(Game.structureSprite, 0, Game.tileH * 2, Game.tileW * 2, Game.tileH * 2, 0, posX - Game.tileW * 2, posY - Game.tileH * 10, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 2, Game.tileH * 2, Game.tileW * 2, Game.tileH * 2, 0, posX, posY - Game.tileH * 10, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 4, Game.tileH * 2, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 2, posY - Game.tileH * 10, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 6, Game.tileH * 2, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 4, posY - Game.tileH * 10, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 8, Game.tileH * 2, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 6, posY - Game.tileH * 10, 0);
                    g.drawRegion(Game.structureSprite, 0, 0, Game.tileW * 2, Game.tileH * 2, 0, posX - Game.tileW * 2, posY - Game.tileH * 12, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 2, 0, Game.tileW * 2, Game.tileH * 2, 0, posX, posY - Game.tileH * 12, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 4, 0, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 2, posY - Game.tileH * 12, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 6, 0, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 4, posY - Game.tileH * 12, 0);
                    g.drawRegion(Game.structureSprite, Game.tileW * 8, 0, Game.tileW * 2, Game.tileH * 2, 0, posX + Game.tileW * 6, posY - Game.tileH * 12, 0);
                    break;
                }
                case 11:
                {
                    // A fixed tile frame with a looping overlay from the shared sprite sheet. The
                    // overlay uses animation set 4; its frame rectangles sit six ints apart in
                    // gScr.frameRects, with source x, y, width and height in the first four.
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 1, width, height / 3, 0, posX + Game.tileW * 0, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 9, Game.tileH * 1, width / 2, height / 3, 0, posX + Game.tileW * 0, posY - Game.tileH * 1, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 2, width / 2, height / 3, 0, posX + Game.tileW * 1, posY - Game.tileH * 1, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 2, width, height / 3, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    // animSet and animIndex live on gScr and are shared by every actor, so each
                    // animated case sets them right before reading frameRects.
                    gScr.animSet = 4;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0,
                        posX + Game.tileW * 0, posY - Game.tileH * 1, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0,
                        posX + Game.tileW * 0 + 10, posY - Game.tileH * 1, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0,
                        posX + Game.tileW * 0 + 10, posY - Game.tileH * 1, 0);
                    // frameIndex advances on every third draw and wraps after frame 5, giving a
                    // six-frame loop of 18 draws.
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 5)
                    {
                        frameIndex = 0;
                    }
                    break;
                }
                case 12:
                {
                    // Draws two halves from separate images with their bottoms at posY: the left
                    // one ends 25 px past posX and the right one starts 15 px past it, so they
                    // overlap by 10 px.
                    g.drawRegion(Game.leftSprite, 0, 0, width, height, 0, posX - width + 25, posY - height, 0);
                    g.drawRegion(Game.rightSprite, 0, 0, width, height, 0, posX + 15, posY - height, 0);
                    break;
                }
                case 13:
                {
                    // Three third-height slices stacked downward in reverse source order: column 3
                    // at posY, column 4 below it and column 5 lowest.
                    g.drawRegion(Game.sprites, Game.tileW * 5, 0, width, height / 3, 0, posX, posY + height * 2 / 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, 0, width, height / 3, 0, posX, posY + height / 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 3, 0, width, height / 3, 0, posX, posY, 0);
                    break;
                }
                case 14:
                {
                    // Expires once the shared hit flag is set. The source width is one third of
                    // enemySprite's width, starting at the image's left edge.
                    if (Actor.hit)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.enemySprite, Game.tileW * 0, Game.tileH * 0, Game.enemySprite.getWidth() / 3, Game.enemySprite.getHeight(), 0, posX, posY, 0);
                    break;
                }
                case 15:
                {
                    // Three slices one tile apart, each drawn 5 px below its tile row, starting at
                    // posY+5.
                    g.drawRegion(Game.sprites, Game.tileW * 8, 0, width, height / 3, 0, posX, posY + 5, 0);
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height / 3, 0, posX, posY + Game.tileH + 5, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, Game.tileH, width, height / 3, 0, posX, posY + Game.tileH * 2 + 5, 0);
                    break;
                }
                case 16:
                {
                    // One-shot blast. The image is loaded on first use, frameIndex advances on
                    // every draw, and after eight draws (frames 0–7) it wraps, expires the actor
                    // and clears gScr.blastActive.
                    gScr.animSet = 0;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    if (Game.blastSprite == null)
                        Game.blastSprite = Image.createImage("/blast.png");
                    g.drawRegion(Game.blastSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    frameIndex++;
                    if (frameIndex > 7)
                    {
                        frameIndex = 0;
                        expired = true;
                        gScr.blastActive = false;
                    }
                    break;
                }
                case 17:
                {
                    // Five fifth-height slices stacked upward a tile apart with the bottom at
                    // posY, taken from source columns 7 down to 3.
                    g.drawRegion(Game.sprites, Game.tileW * 7, 0, width, height / 5, 0, posX, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 6, 0, width, height / 5, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 5, 0, width, height / 5, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, 0, width, height / 5, 0, posX, posY - Game.tileH * 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 3, 0, width, height / 5, 0, posX, posY - Game.tileH * 4, 0);
                    break;
                }
                case 18:
                {
                    // Four quarter-height slices stacked upward a tile apart with the bottom at
                    // posY, from source columns 6 down to 3.
                    g.drawRegion(Game.sprites, Game.tileW * 6, 0, width, height / 4, 0, posX, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 5, 0, width, height / 4, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, 0, width, height / 4, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 3, 0, width, height / 4, 0, posX, posY - Game.tileH * 3, 0);
                    break;
                }
                case 19:
                {
                    // Expires once warning is set, which happens when a type 100 actor touches
                    // this one in collideWithObjects.
                    if (warning)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 0, width, Game.tileH, 0, posX, posY - Game.tileH * 4, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 0, width, Game.tileH, 0, posX, posY - Game.tileH * 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH, width, Game.tileH, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH, width, Game.tileH, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH, width, Game.tileH, 0, posX, posY, 0);
                    break;
                }
                case 21:
                {
                    // Falls for stages 1–3 unless shielded; once the destruction sequence below
                    // sets shielded, it stops moving.
                    if ((Actor.stage == 1 || Actor.stage == 2 || Actor.stage == 3) && !Actor.shielded)
                    {
                        posY += 10;
                    }
                    // Seven pieces form a five-tile-tall shape whose top is at posY; the third row
                    // is built from three single-tile pieces side by side.
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 1, width, height / 5, 0, posX, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 1, width, height / 5, 0, posX, posY + Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH * 1, Game.tileW * 1, height / 5, 0, posX, posY + Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 1, Game.tileW * 1, height / 5, 0, posX + Game.tileW, posY + Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH * 2, Game.tileW, height / 5, 0, posX + Game.tileW * 2, posY + Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 2, width, height / 5, 0, posX, posY + Game.tileH * 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 2, width, height / 5, 0, posX, posY + Game.tileH * 4, 0);
                    // Destruction sequence while exploding: blast frames at (posX-10, posY-20),
                    // smoke during the early draws, the shield overlay once, and level completion
                    // after the blast passes frame 6.
                    if (Actor.exploding)
                    {
                        // addEffect runs on each draw while frameIndex is 2, so the number of type
                        // 119 effects created depends on how many draws frameIndex stays at 2.
                        if (frameIndex == 2)
                        {
                            gScr.addEffect(new Actor(0, 0, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 119, 0, 0, gScr));
                        }

                        gScr.animSet = 0;
                        gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                        if (Game.blastSprite == null)
                            Game.blastSprite = Image.createImage("/blast.png");
                        g.drawRegion(Game.blastSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                            gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0,
                            posX - 10, posY - 20, 0);

                        // The frame rate here comes from gScr.tick, a counter on the game screen
                        // rather than this actor's own tick; frameIndex moves on once it passes 4,
                        // so on every fifth increment if nothing else touches it.
                        gScr.tick++;
                        if (gScr.tick > 4)
                        {
                            frameIndex++;
                            gScr.tick = 0;
                        }

                        // frame is increased here and again after the shield overlay, so while the
                        // overlay runs it climbs by two per draw and reaches 10 on the fifth draw,
                        // which ends the overlay and resets frame to 0. After that it climbs by
                        // one, so smoke shows on the first 14 draws and stops when frame reaches
                        // 10.
                        frame++;
                        if (frame < 10 && frame != 11)
                        {
                            switch (smokeStyle)
                            {
                                case 0:
                                    g.drawRegion(Game.smokeSprites, 15, 1, 100, 63, 0, posX, posY - Game.tileH * 2, 0);
                                    break;
                                case 1:
                                    g.drawRegion(Game.smokeSprites, 1, 67, 128, 61, 0, posX, posY - Game.tileH * 2, 0);
                                    break;
                                case 2:
                                    g.drawRegion(Game.smokeSprites, 11, 130, 107, 64, 0, posX, posY - Game.tileH * 2, 0);
                                    break;
                                case 3:
                                    g.drawRegion(Game.smokeSprites, 8, 196, 113, 62, 0, posX, posY - Game.tileH * 2, 0);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (frame == 10)
                        {
                            frame = 11;
                        }

                        // After frame 6 the sequence ends: the level is marked complete, shielded
                        // stops the fall above, and the shared exploding flag is cleared for every
                        // actor.
                        if (frameIndex > 6)
                        {
                            frameIndex = 0;
                            Game.levelComplete = true;
                            Actor.shielded = true;
                            Actor.exploding = false;
                        }
                        // Shield band chosen by variant, 90 px tall at source y 0, 90 or 180 of
                        // shieldSprites, drawn half a tile left of posX and one tile below posY.
                        if (!finished)
                        {
                            switch (variant)
                            {
                                case 0:
                                    g.drawRegion(Game.shieldSprites, 0, 0, Game.shieldSprites.getWidth(), 90, 0,
                                        posX - (Game.tileW >> 1), posY + Game.tileH, 0);
                                    break;
                                case 1:
                                    g.drawRegion(Game.shieldSprites, 0, 90, Game.shieldSprites.getWidth(), 90, 0,
                                        posX - (Game.tileW >> 1), posY + Game.tileH, 0);
                                    break;
                                case 2:
                                    g.drawRegion(Game.shieldSprites, 0, 180, Game.shieldSprites.getWidth(), 90, 0,
                                        posX - (Game.tileW >> 1), posY + Game.tileH, 0);
                                    break;
                                default:
                                    break;
                            }
                            frame++;
                            if (frame % 10 == 0)
                            {
                                finished = true;
                                frame = 0;
                            }
                        }
                    }
                    break;
                }
                case 22:
                {
                    g.drawRegion(Game.sprites, Game.tileW * 3, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 23:
                {
                    // Four quarter-height slices upward a tile apart from the second tile row; the
                    // bottom piece is half width and shifted one tile right.
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height / 4, 0, posX, posY - Game.tileH * 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, Game.tileH, width, height / 4, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH, width, height / 4, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH, width / 2, height / 4, 0, posX + Game.tileW, posY, 0);
                    break;
                }
                case 24:
                {
                    // Falls only while stage is 24, and only then can exploding expire it. Stage
                    // 24 comes from the player touching a type 24 actor.
                    if (Actor.stage == 24)
                    {
                        posY += 10;
                        if (Actor.exploding)
                        {
                            expired = true;
                        }
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 7, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 25:
                {
                    // Falls for stages 24, 25, 28 and 29, the raw types stored by player hits on
                    // 24–29. Striking 28 therefore drops 25, 26, 27, 28 and 29, while striking 26
                    // or 27 drops none of 24–29.
                    if (Actor.stage == 24 || Actor.stage == 25 || Actor.stage == 28 || Actor.stage == 29)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 7, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 26:
                {
                    // Shares type 25's trigger stages, but exploding only expires it while it is
                    // falling. It is drawn one tile left of posX in two half-height slices.
                    if (Actor.stage == 24 || Actor.stage == 25 || Actor.stage == 28 || Actor.stage == 29)
                    {
                        posY += 10;
                        if (Actor.exploding)
                        {
                            expired = true;
                        }
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 3, 0, width, height / 2, 0, posX - Game.tileW, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 5, 0, width, height / 2, 0, posX - Game.tileW, posY + height / 2, 0);
                    break;
                }
                case 27:
                {
                    // canHit here is this actor's own flag, cleared when one of its own hits in
                    // collideWithObjects registers, after which it expires on the next draw.
                    if (Actor.stage == 28 || Actor.stage == 29)
                    {
                        posY += 10;
                    }
                    if (!canHit)
                        expired = true;
                    g.drawRegion(Game.bigSprite, Game.tileW * 0, Game.tileH * 0, Game.bigSprite.getWidth(), Game.bigSprite.getHeight(), 0,
                        posX - (Game.tileW >> 1), posY, 0);
                    // Two copies of the current animation set 4 frame are laid over bigSprite, 10
                    // px apart vertically, using the same six-frame loop as type 11.
                    gScr.animSet = 4;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0,
                        posX - (Game.tileW >> 1), posY, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0,
                        posX - (Game.tileW >> 1), posY + 10, 0);
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 5)
                    {
                        frameIndex = 0;
                    }
                    break;
                }
                case 28:
                {
                    // Falls only while stage is 28 and expires once its own canHit has been
                    // cleared.
                    if (Actor.stage == 28)
                    {
                        posY += 10;
                    }
                    if (!canHit)
                        expired = true;
                    g.drawRegion(Game.sprites, Game.tileW * 7, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 29:
                {
                    // Falls for stage 28 or 29 and, like 27 and 28, expires once its own canHit is
                    // false.
                    if (Actor.stage == 28 || Actor.stage == 29)
                    {
                        posY += 10;
                    }
                    if (!canHit)
                        expired = true;
                    g.drawRegion(Game.sprites, Game.tileW * 7, 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 30:
                {
                    // Four pieces: a top third, two half-width pieces drawn at one position in the
                    // middle row, and the bottom third at posY.
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH, width, height / 3, 0, posX, posY - height * 2 / 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 9, Game.tileH, width / 2, height / 3, 0, posX, posY - height / 3, 0);
                    g.drawRegion(Game.sprites, 0, Game.tileH * 2, width / 2, height / 3, 0, posX, posY - height / 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW, Game.tileH * 2, width, height / 3, 0, posX, posY, 0);
                    break;
                }
                case 31:
                {
                    // Three third-height slices from tile row 2, stacked upward with the bottom at
                    // posY.
                    g.drawRegion(Game.sprites, 0, Game.tileH * 2, width, height / 3, 0, posX, posY - height * 2 / 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, Game.tileH * 2, width, height / 3, 0, posX, posY - height / 3, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 2, width, height / 3, 0, posX, posY, 0);
                    break;
                }
                case 32:
                {
                    // Same layout as type 2, with source columns 0, 2, 2 and 4 instead.
                    g.drawRegion(Game.sprites, 0, 0, width, height / 4, 0, posX, posY - height * 3 / 4, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, 0, width, height / 4, 0, posX, posY - height * 2 / 4, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, 0, width, height / 4, 0, posX, posY - height / 4, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, 0, width, height / 4, 0, posX, posY, 0);
                    break;
                }
                case 33:
                {
                    // Falls while stage is 33; all of types 33–36 are drawn 10 px above posY.
                    if (Actor.stage == 33)
                    {
                        posY += 10;
                    }
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height, 0, posX, posY - 10, 0);
                    break;
                }
                case 34:
                {
                    // Falls for stage 33 or 34. Stages 33–35 are stored when the player touches a
                    // 33, 34 or 35 actor, and that touch also expires the player.
                    if (Actor.stage == 33 || Actor.stage == 34)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height, 0, posX, posY - 10, 0);
                    break;
                }
                case 35:
                {
                    // Falls for stages 33, 34 and 35, so striking 35 drops 35 and 36 but not 33 or
                    // 34.
                    if (Actor.stage == 33 || Actor.stage == 34 || Actor.stage == 35)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height, 0, posX, posY - 10, 0);
                    break;
                }
                case 36:
                {
                    if (Actor.stage == 33 || Actor.stage == 34 || Actor.stage == 35)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH * 0, width, height, 0, posX, posY - 10, 0);
                    break;
                }
                case 40:
                {
                    // Five fifth-height slices: a cap from tile row 0, three repeats of tile row 1
                    // and a base from row 2, bottom at posY.
                    g.drawRegion(Game.sprites, 0, 0, width, height / 5, 0, posX, posY - Game.tileH * 4, 0);
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height / 5, 0, posX, posY - Game.tileH * 3, 0);
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height / 5, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height / 5, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, 0, Game.tileH * 2, width, height / 5, 0, posX, posY, 0);
                    break;
                }
                case 41:
                {
                    // Expires with the shared hit flag, which the player sets by touching a type
                    // 41; draws the first quarter of dropSprite's width.
                    if (Actor.hit)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.dropSprite, 0, 0, Game.dropSprite.getWidth() / 4, Game.dropSprite.getHeight(), 0, posX, posY, 0);
                    break;
                }
                case 42:
                {
                    // Falls 10 px per draw while hit is set, drawn as two half-height pieces a
                    // tile apart.
                    if (Actor.hit)
                    {
                        posY += 10;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 0, width, height / 2, 0, posX, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 1, width, height / 2, 0, posX, posY + Game.tileH, 0);
                    break;
                }
                case 43:
                {
                    // Same as type 41 but keyed to dropping, which the player sets by touching a
                    // type 43.
                    if (dropping)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.dropSprite, 0, 0, Game.dropSprite.getWidth() / 4, Game.dropSprite.getHeight(), 0, posX, posY, 0);
                    break;
                }
                case 44:
                {
                    // Falls 10 px per draw while dropping is set; drawn like type 42.
                    if (dropping)
                    {
                        posY += 10;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 0, width, height / 2, 0, posX, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 1, width, height / 2, 0, posX, posY + Game.tileH, 0);
                    break;
                }
                case 46:
                {
                    // Three slices from source column 4, stacked upward a tile apart with the
                    // bottom at posY.
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 0, width, height / 5, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 1, width, height / 5, 0, posX, posY - Game.tileH * 1, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 2, width, height / 5, 0, posX, posY, 0);
                    break;
                }
                case 47:
                {
                    // Falls 6 px per draw while stage is 47, and exploding expires it only while
                    // it is falling.
                    if (Actor.stage == 47)
                    {
                        posY += 6;
                        if (Actor.exploding)
                        {
                            expired = true;
                        }
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 9, Game.tileH * 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 48:
                {
                    // Falls for stage 47 or 48, which the player stores by touching either type;
                    // that touch also locks gScr and sets warning.
                    if (Actor.stage == 47 || Actor.stage == 48)
                    {
                        posY += 6;
                        if (Actor.exploding)
                        {
                            expired = true;
                        }
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 9, Game.tileH * 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 49:
                {
                    // Same trigger as type 48; drawn as three tiles stacked downward from posY.
                    if (Actor.stage == 47 || Actor.stage == 48)
                    {
                        posY += 6;
                        if (Actor.exploding)
                        {
                            expired = true;
                        }
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 0, width, height, 0, posX, posY, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 1, width, height, 0, posX, posY + Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 2, width, height, 0, posX, posY + Game.tileH * 2, 0);
                    break;
                }
                case 50:
                {
                    // Runs horizontally without drawing: each draw moves tileW/8 + 3 px in the
                    // direction Game.reverseRun picks (with tileW 24 that is 3+3 = 6 px). It
                    // expires once sharedX is at or left of gScr.player.posX.
                    if (!Game.reverseRun)
                    {
                        sharedX = posX += (Game.tileW >> 3) + 3;
                    }
                    if (Game.reverseRun)
                    {
                        sharedX = posX -= (Game.tileW >> 3) + 3;
                    }
                    if (sharedX <= gScr.player.posX)
                    {
                        expired = true;
                    }
                    break;
                }
                case 52:
                {
                    // Falls while shielded, and expires only if hit is also set at the same time.
                    if (Actor.shielded)
                    {
                        posY += 10;
                        if (Actor.hit)
                        {
                            expired = true;
                        }
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 0, width, height, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 1, width, height, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 2, width, height, 0, posX, posY, 0);
                    break;
                }
                case 53:
                {
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH * 1, width, height, 0, posX, posY, 0);
                    break;
                }
                case 54:
                {
                    // Three third-height slices from tile column 0, stacked upward ending at posY.
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 0, width, height / 3, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 1, width, height / 3, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 2, width, height / 3, 0, posX, posY, 0);
                    break;
                }
                case 55:
                {
                    // Draws exactly like type 54; the two differ only in their collision boxes and
                    // the canHit check in collideWithObjects.
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 0, width, height / 3, 0, posX, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 1, width, height / 3, 0, posX, posY - Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 2, width, height / 3, 0, posX, posY, 0);
                    break;
                }
                case 56:
                {
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 3, width, height, 0, posX, posY - Game.tileH * 0, 0);
                    break;
                }
                case 57:
                {
                    // Group 57–60 uses updateStage positions 1–4: striking 57 gives stage 1 and
                    // drops 57, 58, 59 and 60; striking 58 drops 58–60; striking 59 drops 59 and
                    // 60; striking 60 gives stage 4, which none of them falls for.
                    if (Actor.stage == 1)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 0, width, height, 0, posX - Game.tileW * 1, posY - Game.tileH * 0, 0);
                    break;
                }
                case 58:
                {
                    if (Actor.stage == 1 || Actor.stage == 2)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 0, width, height, 0, posX - Game.tileW * 1, posY - Game.tileH * 0, 0);
                    break;
                }
                case 59:
                {
                    if (Actor.stage == 1 || Actor.stage == 2 || Actor.stage == 3)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 0, width, height, 0, posX - Game.tileW * 1, posY - Game.tileH * 0, 0);
                    break;
                }
                case 60:
                {
                    if (Actor.stage == 1 || Actor.stage == 2 || Actor.stage == 3)
                    {
                        // While charging, a type 60 caught in stages 1–3 slides 5 px left per draw
                        // instead of falling and holds gScr.state at 10. A later enemy hit in
                        // collideWithTargets sets stage 4 and clears charging, which stops both.
                        if (Actor.charging)
                        {
                            posY = posY;
                            sharedX = posX -= 5;
                            gScr.state = 10;
                        }
                        else
                        {
                            posY += 10;
                        }
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 0, width, height, 0, posX - Game.tileW * 1, posY - Game.tileH * 0, 0);
                    break;
                }
                case 61:
                {
                    // Group 61–64 falls 12 px per draw on stages 61–63, which store the struck
                    // type directly: striking 61 drops all four, 62 drops 62–64, and 63 drops 63
                    // and 64.
                    if (Actor.stage == 61)
                    {
                        posY += 12;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH * 0, width, height, 0, posX, posY - Game.tileH * 0, 0);
                    break;
                }
                case 62:
                {
                    if (Actor.stage == 61 || Actor.stage == 62)
                    {
                        posY += 12;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH * 0, width, height, 0, posX, posY - Game.tileH * 0, 0);
                    break;
                }
                case 63:
                {
                    if (Actor.stage == 61 || Actor.stage == 62 || Actor.stage == 63)
                    {
                        posY += 12;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH * 0, width, height, 0, posX, posY - Game.tileH * 0, 0);
                    break;
                }
                case 64:
                {
                    // Four pieces placed around one tile left of posX; exploding expires it only
                    // while it is falling.
                    if (Actor.stage == 61 || Actor.stage == 62 || Actor.stage == 63)
                    {
                        posY += 12;
                        if (Actor.exploding)
                        {
                            expired = true;
                        }
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH, width, height / 3, 0, posX - Game.tileW, posY + Game.tileH * 0, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH, width, height / 3, 0, posX - Game.tileW, posY + Game.tileH, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 6, Game.tileH, width * 2 / 3, height / 3, 0, posX - Game.tileW, posY + Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 0, width / 3, height / 3, 0, posX + Game.tileW * 1, posY + Game.tileH * 2, 0);
                    break;
                }
                case 65:
                {
                    // Types 65–68 all fall only at stage 1, which updateStage returns for the
                    // first type of each pair: striking 65 or 67 drops all of them, striking 66 or
                    // 68 gives stage 2 and drops none.
                    if (Actor.stage == 1)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 1, width, height, 0, posX - (Game.tileW >> 1), posY - Game.tileH * 0, 0);
                    break;
                }
                case 66:
                {
                    if (Actor.stage == 1)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 0, width, height, 0, posX - Game.tileW * 1, posY + Game.tileH * 0, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 1, width, height, 0, posX - Game.tileW * 1, posY + Game.tileH * 1, 0);
                    break;
                }
                case 67:
                {
                    if (Actor.stage == 1)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 9, Game.tileH * 0, width, height, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 68:
                {
                    if (Actor.stage == 1)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    // bigSprite is drawn whole with two animation set 4 overlays 10 px apart,
                    // looping six frames of three draws each.
                    g.drawRegion(Game.bigSprite, Game.tileW * 0, Game.tileH * 0, Game.bigSprite.getWidth(), Game.bigSprite.getHeight(), 0,
                        posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    gScr.animSet = 4;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY + 10, 0);
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 5)
                    {
                        frameIndex = 0;
                    }
                    break;
                }
                case 69:
                {
                    // Three stacked tiles with three animation set 4 overlays. A type 68 that
                    // touches this actor spawns a type 105 effect in collideWithObjects.
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 1, width, height, 0, posX + Game.tileW * 0, posY - Game.tileH * 1, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, Game.tileH * 1, width, height, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 1, width, height, 0, posX + Game.tileW * 0, posY + Game.tileH * 1, 0);
                    gScr.animSet = 4;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY + 10, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX + 10, posY, 0);
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 5)
                    {
                        frameIndex = 0;
                    }
                    break;
                }
                case 70:
                {
                    // Types 70–72 map to stages 1–3: striking 70 drops all three, 71 drops 71 and
                    // 72, and 72 drops only itself, which also needs shielded to be clear.
                    if (Actor.stage == 1)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 0, Game.tileW, Game.tileH, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 71:
                {
                    if (Actor.stage == 1 || Actor.stage == 2)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 0, Game.tileW, Game.tileH, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 72:
                {
                    if ((Actor.stage == 1 || Actor.stage == 2 || Actor.stage == 3) && !Actor.shielded)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 7, Game.tileH * 0, Game.tileW, Game.tileH, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 73:
                {
                    // Falls while stage is 73 regardless of the lock; types 74 and 75 also need
                    // gScr.locked, which the same touch on a 73 or 74 sets.
                    if (Actor.stage == 73)
                    {
                        posY += 10;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 3, width, height, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 74:
                {
                    if ((Actor.stage == 73 || Actor.stage == 74) && gScr.locked)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 3, width, height, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 75:
                {
                    // Falls with the 73/74 stages while gScr is locked, but never expires through
                    // exploding.
                    if ((Actor.stage == 73 || Actor.stage == 74) && gScr.locked)
                    {
                        posY += 10;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 1, width, height, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 76:
                {
                    // Three pieces: a full-width top third, then two one-third-width pieces one
                    // tile right of posX, stacked down to posY.
                    g.drawRegion(Game.sprites, Game.tileW * 0, Game.tileH * 0, width, height / 3, 0, posX + Game.tileW * 0, posY - Game.tileH * 2, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 1, width / 3, height / 3, 0, posX + Game.tileW * 1, posY - Game.tileH * 1, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 1, Game.tileH * 2, width / 3, height / 3, 0, posX + Game.tileW * 1, posY - Game.tileH * 0, 0);
                    break;
                }
                case 77:
                {
                    // ruinSprite with its bottom 5 px below posY, plus three animation set 4
                    // overlays whose loop runs seven frames (0–6) of three draws each.
                    g.drawRegion(Game.ruinSprite, 0, 0, width, height, 0, posX + Game.tileW * 0, posY - height + 5, 0);
                    gScr.animSet = 4;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY - height + 20, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY - height + 30, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX + 15, posY - height + 20, 0);
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 6)
                    {
                        frameIndex = 0;
                    }
                    break;
                }
                case 78:
                {
                    // While exploding it moves by the fixed headings 65 and 82 passed to scaleY
                    // and scaleX rather than gScr.angle, though the distance term still divides by
                    // scaleX(gScr.angle).
                    if (Actor.exploding)
                    {
                        if (mode == 78)
                        {
                            gScr.state = 2;
                        }
                        posY += scaleY(65) - (speed * distanceToPlayer() / 10 + 10);
                        posX -= scaleX(82);
                    }
                    if (!canHit)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.bigSprite, 0, 0, width, height, 0, posX + Game.tileW * 0, posY - height, 0);
                    gScr.animSet = 4;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY - height + 15, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY - height + 5, 0);
                    // Uses subTick rather than tick for its frame rate; the pace is still every
                    // third draw over seven frames.
                    subTick++;
                    if (subTick > 2)
                    {
                        frameIndex++;
                        subTick = 0;
                    }
                    if (frameIndex > 6)
                    {
                        frameIndex = 0;
                    }
                    break;
                }
                case 79:
                {
                    // Expires as soon as the shared exploding flag is set, which happens when a
                    // 83, 78, 81 or 27 touches it.
                    if (Actor.exploding)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 2, Game.tileH * 1, width, height, 0, posX, posY, 0);
                    break;
                }
                case 80:
                {
                    // Types 80 and 81 fall for stages 80 and 82; types 82 and 83 need stage 82 and
                    // gScr.locked, both set when the player touches a type 82.
                    if (Actor.stage == 80 || Actor.stage == 82)
                    {
                        posY += 10;
                    }
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 81:
                {
                    if (Actor.stage == 80 || Actor.stage == 82)
                    {
                        posY += 10;
                    }
                    g.drawRegion(Game.bigSprite, Game.tileW * 0, Game.tileH * 0, width, height, 0, posX, posY, 0);
                    gScr.animSet = 4;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY + 2, 0);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY + 10, 0);
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 6)
                    {
                        frameIndex = 0;
                    }
                    break;
                }
                case 82:
                {
                    if (Actor.stage == 82 && gScr.locked)
                    {
                        posY += 10;
                        if (Actor.exploding)
                        {
                            expired = true;
                        }
                    }
                    g.drawRegion(Game.sprites, 0, Game.tileH, width, height, 0, posX + Game.tileW * 0, posY - Game.tileH * 0, 0);
                    break;
                }
                case 83:
                {
                    if (Actor.stage == 82 && gScr.locked)
                    {
                        posY += 10;
                    }
                    if (Actor.exploding)
                    {
                        posY = posY;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 3, Game.tileH * 0, width, height, 0, posX, posY, 0);
                    break;
                }
                case 84:
                {
                    // Same as type 14: expires with the shared hit flag and shows the first third
                    // of enemySprite.
                    if (Actor.hit)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.enemySprite, Game.tileW * 0, Game.tileH * 0, Game.enemySprite.getWidth() / 3, Game.enemySprite.getHeight(), 0, posX, posY, 0);
                    break;
                }
                case 85:
                {
                    // Three copies of one tile side by side, 8 px below posY; it expires once
                    // dropping is set, which touching it does.
                    if (dropping)
                    {
                        expired = true;
                    }
                    g.drawRegion(Game.sprites, Game.tileW * 9, Game.tileH, Game.tileW, Game.tileH, 0, posX, posY + 8, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 9, Game.tileH, Game.tileW, Game.tileH, 0, posX + Game.tileW, posY + 8, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 9, Game.tileH, Game.tileW, Game.tileH, 0, posX + Game.tileW * 2, posY + 8, 0);
                    break;
                }
                case 86:
                {
                    g.drawRegion(Game.sprites, Game.tileW * 2, Game.tileH * 2, Game.tileW, Game.tileH, 0, posX, posY + 5, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 2, Game.tileH * 2, Game.tileW, Game.tileH, 0, posX, posY + Game.tileH + 5, 0);
                    break;
                }
                case 87:
                {
                    // Two copies of a region 1.5 tiles minus 2 px wide from iconSprite, one tile
                    // apart, with their bottoms at posY.
                    g.drawRegion(Game.iconSprite, 0, 0, Game.tileW * 1 + (Game.tileW >> 1) - 2, Game.tileH * 1, 0, posX, posY - Game.tileH * 1, 0);
                    g.drawRegion(Game.iconSprite, 0, 0, Game.tileW * 1 + (Game.tileW >> 1) - 2, Game.tileH * 1, 0, posX + Game.tileW * 1, posY - Game.tileH * 1, 0);
                    break;
                }
                case 100:
                {
                    // Animation set 7 from enemySprite, looping two frames held three draws each.
                    gScr.animSet = 7;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.enemySprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    // While charging it descends 7 px per draw when dropping is set and drifts 3
                    // px per draw toward the aimed side; sharedX tracks its x either way.
                    if (Actor.charging)
                    {
                        if (dropping)
                        {
                            posY += 7;
                        }
                        if (aimRight)
                        {
                            sharedX = posX += 3;
                        }
                        else if (aimLeft)
                        {
                            sharedX = posX -= 3;
                        }
                        else
                        {
                            sharedX = posX;
                        }
                        // subTick passes 10 on the eleventh charging draw, so state 10 is written
                        // once every 11 charging draws and the count restarts.
                        subTick++;
                        if (subTick > 10)
                        {
                            gScr.state = 10;
                            subTick = 0;
                        }
                    }
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 1)
                    {
                        frameIndex = 0;
                    }
                    break;
                }
                case 101:
                {
                    // On levels 3, 10 and 13 this blast sets exploding for everyone, which expires
                    // or starts destruction in types that watch it; on levels 11 and 14 it holds
                    // state 2.
                    if (Game.level == 13 || Game.level == 3 || Game.level == 10)
                    {
                        Actor.exploding = true;
                    }
                    if (Game.level == 11 || Game.level == 14)
                    {
                        gScr.state = 2;
                    }
                    gScr.animSet = 0;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    if (Game.blastSprite == null)
                        Game.blastSprite = Image.createImage("/blast.png");
                    g.drawRegion(Game.blastSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    // The shield overlay shows for the first 8 draws: frame reaches 8, 8 % 8 is 0,
                    // and finished is set.
                    if (!finished)
                    {
                        switch (variant)
                        {
                            case 0:
                                g.drawRegion(Game.shieldSprites, 0, 0, Game.shieldSprites.getWidth(), 90, 0, posX, posY + Game.tileH, 0);
                                break;
                            case 1:
                                g.drawRegion(Game.shieldSprites, 0, 90, Game.shieldSprites.getWidth(), 90, 0, posX, posY + Game.tileH, 0);
                                break;
                            case 2:
                                g.drawRegion(Game.shieldSprites, 0, 180, Game.shieldSprites.getWidth(), 90, 0, posX, posY + Game.tileH, 0);
                                break;
                            default:
                                break;
                        }
                        frame++;
                        if (frame % 8 == 0)
                        {
                            finished = true;
                            frame = 0;
                        }
                    }
                    // Eight blast frames of three draws each, so the level outcome below runs on
                    // the 24th draw.
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 7)
                    {
                        frameIndex = 0;
                        // The outcome depends on the level: 13 without trigger kicks the player up
                        // with velocityY -8 and state 7 and drops the shield; any other level
                        // except 3, 10 and 12 completes; level 12 completes only once
                        // Progress.count is zero or less. Levels 3 and 10 go straight to the steps
                        // after this.
                        if (Game.level != 3 && Game.level != 10 && Game.level != 12)
                        {
                            if (Game.level == 13 && !trigger)
                            {
                                gScr.velocityY = -8;
                                gScr.state = 7;
                                Actor.shielded = false;
                            }
                            else
                            {
                                // stars depend on the remaining count when the level ends
                                if (Game.level == 8)
                                {
                                    // Level 8 awards stars from killCount minus Progress.count: 0
                                    // gives 3, 1 gives 2, 2 gives 1; any other difference leaves
                                    // stars[7] unchanged.
                                    if (Game.killCount - Progress.count == 0)
                                    {
                                        gScr.stars[Game.level - 1] = 3;
                                    }
                                    else if (Game.killCount - Progress.count == 1)
                                    {
                                        gScr.stars[Game.level - 1] = 2;
                                    }
                                    else if (Game.killCount - Progress.count == 2)
                                    {
                                        gScr.stars[Game.level - 1] = 1;
                                    }
                                }
                                Game.levelComplete = true;
                            }
                        }
                        else if (Game.level == 12 && Progress.count <= 0)
                        {
                            Game.levelComplete = true;
                        }
                        // An engaged blast advances the level at once, except on levels 4, 5, 12,
                        // 13 and 14.
                        if (engaged && Game.level != 12 && Game.level != 13 && Game.level != 14 && Game.level != 4 && Game.level != 5)
                        {
                            Game.nextLevel();
                        }
                        // On level 3 a blast that ends after the player struck a 61–63 actor sets
                        // engaged and trigger, which the next player actor and blast read.
                        if (Game.level == 3 && (Actor.stage == 61 || Actor.stage == 62 || Actor.stage == 63))
                        {
                            engaged = true;
                            trigger = true;
                        }
                        expired = true;
                    }
                    break;
                }
                case 103:
                {
                    // Sets engaged on every draw. Four frames of animation set 2 from dropSprite,
                    // each held four draws (tick > 3), so it expires after 16 draws.
                    engaged = true;
                    gScr.animSet = 2;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.dropSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    tick++;
                    if (tick > 3)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 3)
                    {
                        frameIndex = 0;
                        expired = true;
                    }
                    break;
                }
                case 105:
                {
                    // Missile animation set 6, five frames held three draws each; level 15 or
                    // engaged holds state 2 while it plays.
                    gScr.animSet = 6;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    if (Game.level == 15)
                    {
                        gScr.state = 2;
                    }
                    g.drawRegion(Game.missileSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX,
                        posY - (Game.tileH >> 1), 0);
                    if (engaged)
                    {
                        gScr.state = 2;
                    }
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    // At the end, levels 5 and 15 decrement Progress.count, levels 10 and 5
                    // complete the level, and Game.nextLevel runs if engaged (except on 15) or on
                    // 15 once the count reaches 0. With a count of 1 on level 15, this missile
                    // takes it to 0 and advances.
                    if (frameIndex > 4)
                    {
                        frameIndex = 0;
                        expired = true;
                        if (Game.level != 5 && Game.level != 15)
                        {
                            if (Game.level == 10)
                            {
                                Game.levelComplete = true;
                            }
                        }
                        else
                        {
                            Progress.count--;
                        }
                        if (Game.level == 5)
                        {
                            gScr.state = 2;
                            Game.levelComplete = true;
                        }
                        if (engaged && Game.level != 15)
                        {
                            Game.nextLevel();
                        }
                        if (Game.level == 15 && Progress.count == 0)
                        {
                            Game.nextLevel();
                        }
                    }
                    break;
                }
                case 106:
                {
                    // Three icon copies a tile apart from animation set 8; each frame lasts six
                    // draws (tick > 5), and after three frames it sets shielded and expires.
                    gScr.animSet = 8;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.iconSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    g.drawRegion(Game.iconSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX + Game.tileW, posY, 0);
                    g.drawRegion(Game.iconSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX + Game.tileW * 2, posY, 0);
                    tick++;
                    if (tick > 5)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 2)
                    {
                        frameIndex = 0;
                        Actor.shielded = true;
                        expired = true;
                    }
                    break;
                }
                case 110:
                {
                    // Loops animation set 4 without expiring, and 110 is also exempt from
                    // off-screen expiry. At each wrap it takes 2 from Progress.count when
                    // gScr.aliveCount + gScr.shipCol - 1 equals 5 (for example 4 and 2), and
                    // advances the level if engaged.
                    gScr.animSet = 4;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.spriteSheet, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    if (engaged)
                    {
                        gScr.state = 2;
                    }
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 6)
                    {
                        frameIndex = 0;
                        if (gScr.aliveCount + gScr.shipCol - 1 == 5)
                        {
                            Progress.count -= 2;
                        }
                        if (engaged)
                        {
                            Game.nextLevel();
                        }
                    }
                    break;
                }
                case 111:
                {
                    // Blinks: drawn while frame is 1–9, blank for 10–15, and reset when it passes
                    // 15, so one cycle is 16 draws with 9 visible. It expires once keepAlive is
                    // false.
                    frame++;
                    if (!keepAlive)
                    {
                        expired = true;
                    }
                    if (frame < 10)
                    {
                        g.drawRegion(Game.flashSprite, 0, 0, Game.flashSprite.getWidth(), Game.flashSprite.getHeight(), 0, posX, posY - Game.tileH * 2, 0);
                    }
                    else if (frame > 15)
                    {
                        frame = 0;
                    }
                    break;
                }
                case 112:
                {
                    // One-shot explosion: drawn for frames 1–7, blank at 8 and 9, and expired on
                    // the 10th draw. explosionStyle picks one of four fixed source rectangles.
                    frame++;
                    if (frame < 8)
                    {
                        switch (explosionStyle)
                        {
                            case 0:
                                g.drawRegion(Game.explosionSprites, 11, 3, 110, 49, 0, posX, posY - Game.tileH * 2, 0);
                                break;
                            case 1:
                                g.drawRegion(Game.explosionSprites, 0, 55, 130, 54, 0, posX, posY - Game.tileH * 2, 0);
                                break;
                            case 2:
                                g.drawRegion(Game.explosionSprites, 5, 112, 122, 50, 0, posX, posY - Game.tileH * 2, 0);
                                break;
                            case 3:
                                g.drawRegion(Game.explosionSprites, 17, 172, 99, 41, 0, posX, posY - Game.tileH * 2, 0);
                                break;
                            default:
                                break;
                        }
                    }
                    if (frame >= 10)
                    {
                        frame = 0;
                        expired = true;
                    }
                    break;
                }
                case 113:
                {
                    // Same timing as type 112, using smokeStyle to pick one of four smoke
                    // rectangles.
                    frame++;
                    if (frame < 8)
                    {
                        switch (smokeStyle)
                        {
                            case 0:
                                g.drawRegion(Game.smokeSprites, 15, 1, 100, 63, 0, posX, posY - Game.tileH * 2, 0);
                                break;
                            case 1:
                                g.drawRegion(Game.smokeSprites, 1, 67, 128, 61, 0, posX, posY - Game.tileH * 2, 0);
                                break;
                            case 2:
                                g.drawRegion(Game.smokeSprites, 11, 130, 107, 64, 0, posX, posY - Game.tileH * 2, 0);
                                break;
                            case 3:
                                g.drawRegion(Game.smokeSprites, 8, 196, 113, 62, 0, posX, posY - Game.tileH * 2, 0);
                                break;
                            default:
                                break;
                        }
                    }
                    if (frame >= 10)
                    {
                        frame = 0;
                        expired = true;
                    }
                    break;
                }
                case 114:
                {
                    // A blast that, after 8 frames of 3 draws, kicks the player up with velocityY
                    // -8 and state 7 and expires; on levels 13 and 14 it sets exploding on every
                    // draw.
                    if (Game.level == 13 || Game.level == 14)
                    {
                        Actor.exploding = true;
                    }
                    gScr.animSet = 0;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    if (Game.blastSprite == null)
                        Game.blastSprite = Image.createImage("/blast.png");
                    g.drawRegion(Game.blastSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    tick++;
                    if (tick > 2)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    if (frameIndex > 7)
                    {
                        frameIndex = 0;
                        gScr.velocityY = -8;
                        gScr.state = 7;
                        expired = true;
                    }
                    break;
                }
                case 115:
                {
                    // On level 15 it sets exploding and, from the second draw on (tick already 1),
                    // unlocks gScr.
                    if (Game.level == 15)
                    {
                        Actor.exploding = true;
                        if (tick >= 1)
                        {
                            gScr.locked = false;
                        }
                    }
                    gScr.animSet = 12;
                    gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                    g.drawRegion(Game.fireSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                        gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                    tick++;
                    // Frames advance only while gScr is unlocked; tick keeps counting while
                    // locked, so the frame steps on the first unlocked draw.
                    if (tick > 2 && !gScr.locked)
                    {
                        frameIndex++;
                        tick = 0;
                    }
                    // Clamps rather than wraps: once past frame 1 it holds frame 2, the last one
                    // drawn, and never expires by itself.
                    if (frameIndex > 1)
                    {
                        frameIndex = 2;
                    }
                    break;
                }
                case 116:
                {
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 0, Game.tileW * 2, Game.tileH, 0, posX - Game.tileW * 1, posY + Game.tileH * 0, 0);
                    g.drawRegion(Game.sprites, Game.tileW * 4, Game.tileH * 1, Game.tileW * 2, Game.tileH, 0, posX - Game.tileW * 1, posY + Game.tileH * 1, 0);
                    break;
                }
                case 117:
                {
                    // Same 16-draw blink as type 111, but it expires when gScr.waiting is false,
                    // which the player's touch on a type 85 causes.
                    frame++;
                    if (!gScr.waiting)
                    {
                        expired = true;
                    }
                    if (frame < 10)
                    {
                        g.drawRegion(Game.flashSprite, 0, 0, Game.flashSprite.getWidth(), Game.flashSprite.getHeight(), 0, posX, posY - Game.tileH * 2, 0);
                    }
                    else if (frame > 15)
                    {
                        frame = 0;
                    }
                    break;
                }
                case 118:
                {
                    if (running)
                    {
                        gScr.animSet = 14;
                        gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
                        g.drawRegion(Game.waveSprite, gScr.frameRects[gScr.animIndex * 6], gScr.frameRects[gScr.animIndex * 6 + 1],
                            gScr.frameRects[gScr.animIndex * 6 + 2], gScr.frameRects[gScr.animIndex * 6 + 3], 0, posX, posY, 0);
                        tick++;
                        if (tick > 4)
                        {
                            frameIndex++;
                            tick = 0;
                        }
                        // The wave plays 3 frames of 5 draws once, then running is cleared and
                        // it expires. Below the kill goal the player is kicked up instead
                        // of the victory count going on.
                        if (frameIndex > 2)
                        {
                            frameIndex = 0;
                            // victoryTimer is reset whichever branch follows, before the kill
                            // count is compared.
                            Game.victoryTimer = 0;
                            running = false;
                            expired = true;
                            if (Game.killCount < Game.killGoal)
                            {
                                // On this branch break leaves the type switch, so the kill-goal
                                // check below is skipped.
                                gScr.state = 7;
                                gScr.velocityY -= 5;
                                break;
                            }
                            if (Game.killCount >= Game.killGoal)
                            {
                                subTick++;
                                if (subTick > 15)
                                {
                                    Game.victory = true;
                                    subTick = 0;
                                }
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // Runs after every case, refreshing gScr.animIndex from whatever animSet the last case
            // left and this actor's updated frameIndex; types without an animation reuse the set
            // left by an earlier actor.
            gScr.animIndex = (byte) (gScr.animBase[gScr.animSet] + frameIndex);
        }
        catch (Exception ex)
        {
        }
        // types not listed here expire once they leave the screen
        if (!gScr.onScreen(posX, posY, width, height) && type != 40 && type != 41 && type != 42 && type != 43 && type != 44
            && type != 45 && type != 46 && type != 47 && type != 48 && type != 49 && type != 37 && type != 31 && type != 33
            && type != 34 && type != 35 && type != 36 && type != 1 && type != 30 && type != 32 && type != 23 && type != 18
            && type != 25 && type != 26 && type != 27 && type != 28 && type != 29 && type != 20 && type != 21 && type != 22
            && type != 2 && type != 3 && type != 4 && type != 5 && type != 0 && type != 6 && type != 7 && type != 8
            && type != 9 && type != 10 && type != 11 && type != 12 && type != 13 && type != 14 && type != 15 && type != 17
            && type != 19 && type != 52 && type != 53 && type != 54 && type != 55 && type != 57 && type != 58 && type != 59
            && type != 60 && type != 61 && type != 62 && type != 63 && type != 64 && type != 65 && type != 66 && type != 67
            && type != 68 && type != 69 && type != 70 && type != 71 && type != 72 && type != 73 && type != 74 && type != 75
            && type != 76 && type != 77 && type != 78 && type != 79 && type != 80 && type != 81 && type != 82 && type != 83
            && type != 84 && type != 85 && type != 110 && type != 111 && type != 115 && type != 117 && type != 116
            && type != 86 && type != 87)
        {
            // Reached only by types missing from the list above, such as 16, 24, 50, 56 and most
            // effect types. Each of them gets expired set here, and type 24 then has it cleared
            // again below, so an off-screen type 24 ends with expired false even if its case set
            // it this frame.
            if (type != 24 || type != 34)
            {
                expired = true;
            }
            if (type == 8 || type == 35 || type == 9 || type == 21 || type == 24 || type == 34 || type == 33)
            {
                if (type != 8 && type != 35 && type != 24 && type != 34)
                {
                    gScr.grid[row][col] -= 32;
                }
                if (type == 35 || type == 24 || type == 34)
                {
                    expired = false;
                }
            }
        }
        // Collision runs after drawing and the expiry rules, even for an actor just marked
        // expired.
        collideWithTargets();
    }

    // the cases deliberately fall through so the player checks every group of obstacles
    private void collideWithObjects()
    {
        // Tests this actor against gScr.actors and reacts by setting shared flags, stage,
        // gScr.locked or gScr.waiting, and by spawning effect actors. Type 0 checks every obstacle
        // type in its own loop and then falls through the later loops; each test in those loops
        // requires type != 0, so the player gets no reaction from them. Other types enter at their
        // own case and fall through every later loop down to the break after the type 100 loop.
        switch (type)
        {
            case 0:
                // Scans every slot of gScr.actors, skipping nulls; the per-slot try keeps one
                // failing check from ending the scan.
                for (int i = 0; i < gScr.actors.length; i++)
                {
                    try
                    {
                        if (gScr.actors[i] != null)
                        {
                            switch (gScr.actors[i].type)
                            {
                                case 1:
                                {
                                    // canHit makes the first such crash the only one this actor
                                    // registers. The player's box is the 10×10 square just above
                                    // posY, and the obstacle's box is four tiles tall whatever its
                                    // height field says.
                                    if (canHit && gScr.actors[i].type != type
                                        && Game.overlaps(posX, posY - 10, 10, 10, gScr.actors[i].posX, gScr.actors[i].posY, gScr.actors[i].width, Game.tileH * 4))
                                    {
                                        try
                                        {
                                            // collided is set after the type 118 wave is built,
                                            // because its constructor clears collided; the reverse
                                            // order would lose the flag.
                                            gScr.addActor(new Actor(posX, posY, 0, 0, 0, 0, false, 118, 0, 0, gScr));
                                            collided = true;
                                            canHit = false;
                                            engaged = true;
                                            expired = true;
                                            gScr.state = 2;
                                        }
                                        catch (Exception ex)
                                        {
                                            ex.printStackTrace();
                                        }
                                    }
                                    break;
                                }
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                {
                                    // Types 2–5 draw upward from posY, so the box is raised by
                                    // three quarters of their height and then lowered 10 px.
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX, posY, width, height, gScr.actors[i].posX,
                                        gScr.actors[i].posY - gScr.actors[i].height * 3 / 4 + 10, gScr.actors[i].width, gScr.actors[i].height))
                                    {
                                        gScr.addActor(new Actor(posX, posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        engaged = true;
                                        collided = true;
                                    }
                                    break;
                                }
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                {
                                    // No canHit gate here: the stage is written on every
                                    // overlapping draw, and updateStage turns types 6–9 into
                                    // stages 1–4.
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY + 15, gScr.actors[i].width, gScr.actors[i].height))
                                    {
                                        Actor.stage = updateStage(6, 7, 8, 9, gScr.actors[i].type);
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 13:
                                {
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX, posY, width, height, gScr.actors[i].posX,
                                        gScr.actors[i].posY, gScr.actors[i].width, gScr.actors[i].height))
                                    {
                                        gScr.addActor(new Actor(posX - (Game.tileW >> 1), posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 14:
                                {
                                    // Touching type 14 (a 10×10 box against a 24×24 one) expires
                                    // the player, starts a charge aimed right, sets hit so every
                                    // 14 expires on its next draw, and spawns a type 100 at posX +
                                    // 10, four tiles minus 5 px above gScr.player.posY.
                                    if (Game.overlaps(posX, posY, 10, 10, gScr.actors[i].posX, gScr.actors[i].posY, 24, 24))
                                    {
                                        expired = true;
                                        charging = true;
                                        aimRight = true;
                                        collided = true;
                                        engaged = true;
                                        hit = true;
                                        gScr.addEffect(new Actor(posX + 10, gScr.player.posY - Game.tileH * 4 + 5, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                    }
                                    break;
                                }
                                case 15:
                                {
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX + 15, posY + 5, width >> 1, height,
                                        gScr.actors[i].posX, gScr.actors[i].posY + 15, gScr.actors[i].width, gScr.actors[i].height + 15))
                                    {
                                        gScr.addActor(new Actor(posX + 10, posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 17:
                                {
                                    // Touching the three-tile region above a type 17 switches the
                                    // player into mirrored mode and points later charges left.
                                    if (gScr.actors[i].type != type && Game.overlaps(posX + 15, posY + 5, width >> 1, height,
                                        gScr.actors[i].posX, gScr.actors[i].posY - Game.tileH * 3, gScr.actors[i].width, Game.tileH * 3))
                                    {
                                        mirrored = true;
                                        aimRight = false;
                                        aimLeft = true;
                                    }
                                    break;
                                }
                                case 18:
                                {
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX, posY, width, height, gScr.actors[i].posX,
                                        gScr.actors[i].posY - Game.tileH * 3, gScr.actors[i].width, gScr.actors[i].height * 4))
                                    {
                                        gScr.addActor(new Actor(posX - (Game.tileW >> 1), posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        engaged = true;
                                        collided = true;
                                    }
                                    break;
                                }
                                case 23:
                                {
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX, posY, width, height,
                                        gScr.actors[i].posX + 10, gScr.actors[i].posY - Game.tileH * 2 - 15, Game.tileW, Game.tileH * 3 + 15))
                                    {
                                        gScr.addActor(new Actor(posX - (Game.tileW >> 1), posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        engaged = true;
                                        collided = true;
                                    }
                                    break;
                                }
                                case 24:
                                case 25:
                                case 26:
                                {
                                    // Types 24–26 only record the struck type as stage and set
                                    // engaged; the player keeps moving.
                                    if (Game.overlaps(posX, posY, 10, 10, gScr.actors[i].posX, gScr.actors[i].posY, gScr.actors[i].width, gScr.actors[i].height))
                                    {
                                        Actor.stage = gScr.actors[i].type;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 27:
                                case 28:
                                case 29:
                                {
                                    // Types 27–29 end the player and record the stage; the
                                    // obstacle box is 4 px taller than its height field.
                                    if (Game.overlaps(posX, posY, 10, 10, gScr.actors[i].posX, gScr.actors[i].posY, gScr.actors[i].width, gScr.actors[i].height + 4))
                                    {
                                        expired = true;
                                        Actor.stage = gScr.actors[i].type;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 31:
                                {
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX + 15, posY + 5, width >> 1, height,
                                        gScr.actors[i].posX + (Game.tileW >> 1) + 6, gScr.actors[i].posY - Game.tileH - (Game.tileH >> 1),
                                        Game.tileW, Game.tileH * 2 + (Game.tileH >> 1)))
                                    {
                                        gScr.addActor(new Actor(posX - 10, posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 32:
                                {
                                    if (gScr.actors[i].type != type && Game.overlaps(posX + 15, posY + 5, width >> 1, height,
                                        gScr.actors[i].posX, gScr.actors[i].posY - Game.tileH * 3, Game.tileW, Game.tileH * 3))
                                    {
                                        gScr.addActor(new Actor(posX, posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 33:
                                case 34:
                                case 35:
                                {
                                    // Types 33–35 use a half-tile-wide, one-tile-tall box at the
                                    // obstacle's top-left corner.
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW >> 1, Game.tileH))
                                    {
                                        expired = true;
                                        Actor.stage = gScr.actors[i].type;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 40:
                                {
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX + 15, posY + 5, width >> 1, height,
                                        gScr.actors[i].posX + 8, gScr.actors[i].posY - Game.tileH * 4, Game.tileW >> 1, Game.tileH * 4 - 10))
                                    {
                                        gScr.addActor(new Actor(posX, posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 41:
                                {
                                    // Touching 41 sets hit, so every 41, 14 and 84 expires and
                                    // every 42 falls on their next draws, and it spawns a type 103
                                    // at the 41's own position.
                                    if (gScr.actors[i].type != type && gScr.actors[i].type != 42 && Game.overlaps(posX, posY, 10, 10,
                                        gScr.actors[i].posX + 10, gScr.actors[i].posY + 10, Game.tileW * 2 + 10, Game.tileH * 2 - 10))
                                    {
                                        engaged = true;
                                        hit = true;
                                        gScr.addActor(new Actor(gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileW * 4, 0, 0, false, 103, 0, 0, gScr));
                                        collided = true;
                                    }
                                    break;
                                }
                                case 42:
                                {
                                    if (gScr.actors[i].type != type && gScr.actors[i].type != 41 && Game.overlaps(posX, posY, width, height,
                                        gScr.actors[i].posX + 10, gScr.actors[i].posY + Game.tileH - 10, Game.tileW, Game.tileH))
                                    {
                                        // Types 42 and 44 end the player and store their type as
                                        // stage.
                                        expired = true;
                                        Actor.stage = gScr.actors[i].type;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 43:
                                {
                                    if (Game.overlaps(posX, posY, 10, 10, gScr.actors[i].posX + 10, gScr.actors[i].posY + 10,
                                        Game.tileW * 2 + 10, Game.tileH * 2 - 10))
                                    {
                                        // Type 43 is the dropping counterpart of 41: it sets
                                        // dropping instead of hit and spawns the same type 103.
                                        engaged = true;
                                        dropping = true;
                                        gScr.addActor(new Actor(gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileW * 4, 0, 0, false, 103, 0, 0, gScr));
                                        collided = true;
                                    }
                                    break;
                                }
                                case 44:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX + 10,
                                        gScr.actors[i].posY + Game.tileH - 10, Game.tileW, Game.tileH))
                                    {
                                        expired = true;
                                        Actor.stage = gScr.actors[i].type;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 46:
                                {
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX + 15, posY + 5, width >> 1, height,
                                        gScr.actors[i].posX + 10, gScr.actors[i].posY - Game.tileH * 2 + 5, Game.tileW, Game.tileH * 3))
                                    {
                                        gScr.addActor(new Actor(posX, posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 47:
                                case 48:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH))
                                    {
                                        // Types 47 and 48 do not expire the player: they lock
                                        // gScr, set warning and trigger, clear keepAlive and store
                                        // the type as stage, which drops the 47–49 group.
                                        collided = true;
                                        keepAlive = false;
                                        warning = true;
                                        gScr.locked = true;
                                        Actor.stage = gScr.actors[i].type;
                                        trigger = true;
                                    }
                                    break;
                                }
                                case 54:
                                {
                                    if (gScr.actors[i].type != type && Game.overlaps(posX + 15, posY + 5, width >> 1, height,
                                        gScr.actors[i].posX + Game.tileW, gScr.actors[i].posY - Game.tileH * 2 + 10, Game.tileW, Game.tileH * 3))
                                    {
                                        gScr.addActor(new Actor(posX - (Game.tileW >> 1), posY - (Game.tileH >> 1), Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 55:
                                {
                                    if (canHit && gScr.actors[i].type != type && Game.overlaps(posX + 15, posY + 5, width >> 1, height,
                                        gScr.actors[i].posX - (Game.tileW >> 1), gScr.actors[i].posY - Game.tileH * 2 + 5, Game.tileW >> 1, Game.tileH * 3))
                                    {
                                        gScr.addActor(new Actor(posX - (Game.tileW >> 1), posY - (Game.tileH >> 1), Game.tileW * 2, Game.tileH * 4, 0, 0, false, 118, 0, 0, gScr));
                                        canHit = false;
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 57:
                                case 58:
                                case 59:
                                case 60:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY, gScr.actors[i].width, gScr.actors[i].height))
                                    {
                                        engaged = true;
                                        collided = true;
                                        // 57 maps to stage 1, 58 to 2, 59 to 3 and 60 to 4.
                                        Actor.stage = updateStage(57, 58, 59, 60, gScr.actors[i].type);
                                    }
                                    break;
                                }
                                case 61:
                                case 62:
                                case 63:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY, gScr.actors[i].width, Game.tileH))
                                    {
                                        // Touching 61–63 sets reversed on this player actor, so
                                        // its later collided handling in draw uses velocityY 0.
                                        trigger = true;
                                        engaged = true;
                                        reversed = true;
                                        keepAlive = false;
                                        Actor.stage = gScr.actors[i].type;
                                        collided = true;
                                    }
                                    break;
                                }
                                case 65:
                                case 66:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY + 10, gScr.actors[i].width, Game.tileH))
                                    {
                                        // Types 65 and 66 only record stage 1 or 2, without
                                        // setting engaged or collided.
                                        Actor.stage = updateStage(65, 66, -1, -1, gScr.actors[i].type);
                                    }
                                    break;
                                }
                                case 67:
                                case 68:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY + 12, gScr.actors[i].width, gScr.actors[i].height))
                                    {
                                        engaged = true;
                                        collided = true;
                                        Actor.stage = updateStage(67, 68, -1, -1, gScr.actors[i].type);
                                    }
                                    break;
                                }
                                case 70:
                                case 71:
                                case 72:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY + 15, gScr.actors[i].width, gScr.actors[i].height))
                                    {
                                        // Types 70–72 also clear shielded so that a type 72 can
                                        // fall.
                                        Actor.stage = updateStage(70, 71, 72, -1, gScr.actors[i].type);
                                        engaged = true;
                                        shielded = false;
                                    }
                                    break;
                                }
                                case 73:
                                case 74:
                                {
                                    // Types 73/74, 80 and 82 all lock gScr, set warning and
                                    // trigger and store the struck type as stage, without ending
                                    // the player.
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH))
                                    {
                                        warning = true;
                                        gScr.locked = true;
                                        Actor.stage = gScr.actors[i].type;
                                        trigger = true;
                                    }
                                    break;
                                }
                                case 75:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX + (Game.tileW >> 1),
                                        gScr.actors[i].posY - Game.tileH * 0 + 5, Game.tileW, Game.tileH))
                                    {
                                        // Type 75 only marks a collision and engaged; the
                                        // follow-up happens in the player's own draw.
                                        collided = true;
                                        engaged = true;
                                    }
                                    break;
                                }
                                case 80:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH))
                                    {
                                        warning = true;
                                        gScr.locked = true;
                                        Actor.stage = gScr.actors[i].type;
                                        trigger = true;
                                    }
                                    break;
                                }
                                case 82:
                                {
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH))
                                    {
                                        warning = true;
                                        gScr.locked = true;
                                        Actor.stage = gScr.actors[i].type;
                                        trigger = true;
                                    }
                                    break;
                                }
                                case 84:
                                {
                                    // Type 84 uses a different hit box on level 7, on level 6 and
                                    // on the other levels. Each branch expires the player, starts
                                    // a charge, clears dropping, aims from mirrored, sets hit and
                                    // spawns a type 100.
                                    if (Game.level == 7)
                                    {
                                        // Level 7 box: the player's box is widened to a third of
                                        // enemySprite's width plus half a tile, tested against a
                                        // 10×10 point 15 px below the 84.
                                        if (Game.overlaps(posX, posY, Game.enemySprite.getWidth() / 3 + (Game.tileW >> 1), Game.tileH,
                                            gScr.actors[i].posX, gScr.actors[i].posY + 15, 10, 10))
                                        {
                                            expired = true;
                                            charging = true;
                                            collided = true;
                                            engaged = true;
                                            dropping = false;
                                            if (!mirrored)
                                            {
                                                aimRight = true;
                                            }
                                            else if (mirrored)
                                            {
                                                aimLeft = true;
                                            }
                                            hit = true;
                                            if (Game.level == 6)
                                            {
                                                gScr.addEffect(new Actor(gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                                break;
                                            }
                                            // The breaks pick one spawn: aiming left on level 7
                                            // spawns at posX, otherwise aiming right spawns at
                                            // posX + 10, otherwise aiming left spawns at posX -
                                            // 10.
                                            if (aimLeft && Game.level == 7)
                                            {
                                                gScr.addEffect(new Actor(posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                                break;
                                            }
                                            if (aimRight)
                                            {
                                                gScr.addEffect(new Actor(posX + 10, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                                break;
                                            }
                                            if (aimLeft)
                                            {
                                                gScr.addEffect(new Actor(posX - 10, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                            }
                                        }
                                        break;
                                    }
                                    // Level 6 box: a 10×10 player box against one tile at the 84's
                                    // position; the type 100 spawns at the 84's own position.
                                    if (Game.level == 6 && Game.overlaps(posX, posY, 10, 10, gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW, Game.tileH))
                                    {
                                        expired = true;
                                        charging = true;
                                        collided = true;
                                        engaged = true;
                                        dropping = false;
                                        if (!mirrored)
                                        {
                                            aimRight = true;
                                        }
                                        else if (mirrored)
                                        {
                                            aimLeft = true;
                                        }
                                        hit = true;
                                        if (Game.level == 6)
                                        {
                                            gScr.addEffect(new Actor(gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                            break;
                                        }
                                        if (aimLeft && Game.level == 7)
                                        {
                                            gScr.addEffect(new Actor(posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                            break;
                                        }
                                        if (aimRight)
                                        {
                                            gScr.addEffect(new Actor(posX + 10, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                            break;
                                        }
                                        if (aimLeft)
                                        {
                                            gScr.addEffect(new Actor(posX - 10, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                        }
                                        break;
                                    }
                                    // Other levels use the widened player box against the 84's
                                    // full size, placed 15 px lower, and spawn on the aimed side
                                    // of the player.
                                    if (Game.level != 7 && Game.level != 6 && Game.overlaps(posX, posY, Game.enemySprite.getWidth() / 3 + (Game.tileW >> 1),
                                        Game.tileH, gScr.actors[i].posX, gScr.actors[i].posY + 15, gScr.actors[i].width, gScr.actors[i].height))
                                    {
                                        expired = true;
                                        charging = true;
                                        collided = true;
                                        engaged = true;
                                        dropping = false;
                                        if (!mirrored)
                                        {
                                            aimRight = true;
                                        }
                                        else if (mirrored)
                                        {
                                            aimLeft = true;
                                        }
                                        hit = true;
                                        if (Game.level == 6)
                                        {
                                            gScr.addEffect(new Actor(gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                            break;
                                        }
                                        if (aimLeft && Game.level == 7)
                                        {
                                            gScr.addEffect(new Actor(posX, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                            break;
                                        }
                                        if (aimRight)
                                        {
                                            gScr.addEffect(new Actor(posX + 10, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                            break;
                                        }
                                        if (aimLeft)
                                        {
                                            gScr.addEffect(new Actor(posX - 10, gScr.actors[i].posY, Game.tileW * 2, Game.tileH * 4, 0, 0, false, 100, 0, 0, gScr));
                                        }
                                    }
                                    break;
                                }
                                case 85:
                                {
                                    // Touching 85 ends gScr.waiting (which expires type 117),
                                    // locks gScr, sets dropping, clears shielded and spawns a type
                                    // 106 5 px lower, which sets shielded again when it ends.
                                    if (Game.overlaps(posX, posY, width, height, gScr.actors[i].posX, gScr.actors[i].posY, Game.tileW * 3,
                                        (Game.tileH >> 1) + 20))
                                    {
                                        collided = true;
                                        gScr.waiting = false;
                                        gScr.locked = true;
                                        dropping = true;
                                        shielded = false;
                                        gScr.addActor(new Actor(gScr.actors[i].posX, gScr.actors[i].posY + 5, Game.tileW * 2,
                                            Game.tileH * 4, 0, 0, false, 106, 0, 0, gScr));
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            // A non-player actor that touches a type 69 spawns a type 105 missile 5 px left of the
            // 69 and 10 px above this actor, and sets collided and engaged.
            case 68:
                for (int i = 0; i < gScr.actors.length; i++)
                {
                    if (gScr.actors[i] != null)
                    {
                        switch (gScr.actors[i].type)
                        {
                            case 69:
                                if (type != 0 && gScr.actors[i].type != type && Game.overlaps(posX, posY, width * 2, height >> 1,
                                    gScr.actors[i].posX - 5, gScr.actors[i].posY - 10, gScr.actors[i].width * 2 + 5,
                                    gScr.actors[i].height >> 1))
                                {
                                    collided = true;
                                    gScr.addActor(new Actor(gScr.actors[i].posX - 5, posY - 10, Game.tileW * 2, Game.tileH * 4, 0, 0,
                                        false, 105, 0, 0, gScr));
                                    engaged = true;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            case 27:
                for (int i = 0; i < gScr.actors.length; i++)
                {
                    if (gScr.actors[i] != null)
                    {
                        switch (gScr.actors[i].type)
                        {
                            // A non-player actor with canHit that touches the upper band of a type
                            // 11 spawns a type 105, sets exploding and engaged, and spends canHit.
                            case 11:
                                if (type != 0 && canHit && gScr.actors[i].type != type && Game.overlaps(posX, posY, width, height >> 2,
                                    gScr.actors[i].posX, gScr.actors[i].posY - Game.tileH, gScr.actors[i].width,
                                    gScr.actors[i].height >> 2))
                                {
                                    gScr.addActor(new Actor(gScr.actors[i].posX - 5, posY - 20, Game.tileW * 2, Game.tileH * 4, 0, 0,
                                        false, 105, 0, 0, gScr));
                                    collided = true;
                                    exploding = true;
                                    engaged = true;
                                    canHit = false;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            // Touching a type 79 spawns a type 115 fire one tile plus 10 px above it and sets
            // exploding, which expires every 79 on its next draw.
            case 83:
                try
                {
                    for (int i = 0; i < gScr.actors.length; i++)
                    {
                        if (gScr.actors[i] != null)
                        {
                            switch (gScr.actors[i].type)
                            {
                                case 79:
                                    if (canHit && gScr.actors[i].type != type && type != 0 && gScr.actors[i].type == 78
                                        && Game.overlaps(posX, posY - 20, width, height >> 2, gScr.actors[i].posX,
                                        gScr.actors[i].posY - Game.tileH, gScr.actors[i].width, gScr.actors[i].height)
                                        || type != 0 && gScr.actors[i].type != 78 && Game.overlaps(posX, posY, width, height >> 2,
                                        gScr.actors[i].posX, gScr.actors[i].posY - Game.tileH, gScr.actors[i].width,
                                        gScr.actors[i].height >> 2))
                                    {
                                        engaged = true;
                                        canHit = false;
                                        gScr.addActor(new Actor(gScr.actors[i].posX, gScr.actors[i].posY - Game.tileH - 10,
                                            Game.tileW * 2, Game.tileH * 4, 0, 0, false, 115, 0, 0, gScr));
                                        exploding = true;
                                        collided = true;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            // A non-player actor with canHit that touches the upper band of a type 77 spawns a
            // type 105 two tiles above this actor, sets exploding and spends canHit.
            case 78:
            case 81:
                try
                {
                    for (int i = 0; i < gScr.actors.length; i++)
                    {
                        if (gScr.actors[i] != null)
                        {
                            switch (gScr.actors[i].type)
                            {
                                case 77:
                                    if (type != 0 && canHit && gScr.actors[i].type != type && Game.overlaps(posX, posY, width, height >> 2,
                                        gScr.actors[i].posX, gScr.actors[i].posY - Game.tileH, gScr.actors[i].width,
                                        gScr.actors[i].height >> 2))
                                    {
                                        if (gScr.actors[i].type == 78)
                                        {
                                            engaged = true;
                                        }
                                        gScr.addActor(new Actor(gScr.actors[i].posX - 5, posY - Game.tileH * 2, Game.tileW * 2, Game.tileH * 4,
                                            0, 0, false, 105, 0, 0, gScr));
                                        collided = true;
                                        exploding = true;
                                        canHit = false;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            // Last loop of the fall-through and the only one type 100 enters: touching a type 19
            // expires this actor, sets warning (which expires the 19) and spawns a type 112
            // explosion and a type 101 blast four tiles up.
            case 100:
                for (int i = 0; i < gScr.actors.length; i++)
                {
                    if (gScr.actors[i] != null)
                    {
                        switch (gScr.actors[i].type)
                        {
                            case 19:
                                if (gScr.actors[i].type != type && type != 0 && Game.overlaps(posX, posY, Game.tileW, Game.tileH,
                                    gScr.actors[i].posX, gScr.actors[i].posY - Game.tileH * 3, Game.tileW * 3, Game.tileH * 3))
                                {
                                    expired = true;
                                    keepAlive = false;
                                    collided = true;
                                    warning = true;
                                    gScr.addActor(new Actor(gScr.actors[i].posX, posY - Game.tileH * 4, Game.tileW * 2, Game.tileH * 4, 0, 0,
                                        false, 112, 0, 0, gScr));
                                    gScr.addActor(new Actor(gScr.actors[i].posX, posY - Game.tileH * 4, Game.tileW * 2, Game.tileH * 4, 0, 0,
                                        false, 101, 0, 0, gScr));
                                    engaged = true;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Maps the struck type to its 1-based position among the four arguments, writes it to the
     * static stage and returns it; -1 fills positions a group lacks. Each pass compares the same
     * arguments, so the result equals one comparison, and if nothing matches or gScr.actors is
     * empty the stage is returned unchanged. Example: updateStage(57, 58, 59, 60, 59) returns 3.
     */
    private int updateStage(int type1, int type2, int type3, int type4, int currentType)
    {
        for (int j = 0; j < gScr.actors.length; j++)
        {
            if (type1 == currentType)
            {
                stage = 1;
            }
            else if (type2 == currentType)
            {
                stage = 2;
            }
            else if (type3 == currentType)
            {
                stage = 3;
            }
            else if (type4 == currentType)
            {
                stage = 4;
            }
        }
        return stage;
    }

    /**
     * Tests this actor against gScr.enemies by type. The player uses a hit box chosen by
     * Game.level, counts a kill and marks the enemy hit, then continues into collideWithObjects;
     * falling scenery destroys any enemy it touches and spawns smoke (113) and blast (101) actors;
     * types 27, 68, 78, 81 and 83 go straight to collideWithObjects. Any exception is discarded by
     * the outer catch, and types not listed return without a test.
     */
    private void collideWithTargets()
    {
        try {
            switch (type) {
                case 0: {
                    switch (Game.level) {
                        case 3: {
                            for (int i = 0; i < gScr.enemies.length; i++) {
                                // Level 3 uses a quarter-width box at the enemy's position, 10 px
                                // shorter than the enemy; canHit limits this actor to one kill.
                                if (canHit && gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX, posY, width, height,
                                        gScr.enemies[i].posX, gScr.enemies[i].posY, gScr.enemies[i].width / 4, gScr.enemies[i].height - 10)) {
                                    // killCount still increments when it equals killGoal, so with
                                    // a goal of 5 the count can reach 6 on this level; the default
                                    // branch compares with < and stops at 5.
                                    if (Game.killCount <= Game.killGoal) {
                                        Game.killCount++;
                                    }
                                    collided = true;
                                    engaged = true;
                                    // Only the level 3 kill clears trigger.
                                    trigger = false;
                                    canHit = false;
                                    gScr.enemies[i].hit = true;
                                }
                            }
                            break;
                        }
                        case 6: {
                            for (int i = 0; i < gScr.enemies.length; i++) {
                                // Level 6 raises the enemy box by half its height minus 10 px and
                                // narrows it to a quarter of its width.
                                if (canHit && gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX, posY, width, height,
                                        gScr.enemies[i].posX, gScr.enemies[i].posY - (gScr.enemies[i].height >> 1) + 10,
                                        gScr.enemies[i].width / 4, gScr.enemies[i].height - 10)) {
                                    if (Game.killCount <= Game.killGoal)
                                        Game.killCount++;
                                    engaged = true;
                                    collided = true;
                                    canHit = false;
                                    gScr.enemies[i].hit = true;
                                }
                            }
                            break;
                        }
                        case 7: {
                            for (int i = 0; i < gScr.enemies.length; i++) {
                                // Level 7 shifts the box 10 px right and 20 px up, narrows it by
                                // half this actor's width and makes it 10 px taller.
                                if (canHit && gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX, posY, width, height,
                                        gScr.enemies[i].posX + 10, gScr.enemies[i].posY - 20,
                                        gScr.enemies[i].width - (width >> 1), gScr.enemies[i].height + 10)) {
                                    if (Game.killCount <= Game.killGoal)
                                        Game.killCount++;
                                    engaged = true;
                                    collided = true;
                                    canHit = false;
                                    gScr.enemies[i].hit = true;
                                }
                            }
                            break;
                        }
                        case 13: {
                            for (int i = 0; i < gScr.enemies.length; i++) {
                                // Level 13 chooses a fixed box per enemy variant 10, 11 or 12; all
                                // three tests share canHit, so at most one kill per actor.
                                if (canHit && gScr.enemies[i] != null && gScr.enemies[i].variant == 10 && !gScr.enemies[i].dead
                                        && Game.overlaps(posX, posY, width, height,
                                        gScr.enemies[i].posX + Game.tileW, gScr.enemies[i].posY, Game.tileW * 2, Game.tileH * 3)) {
                                    if (Game.killCount <= Game.killGoal)
                                        Game.killCount++;
                                    engaged = true;
                                    collided = true;
                                    canHit = false;
                                    gScr.enemies[i].hit = true;
                                }
                                if (canHit && gScr.enemies[i] != null && gScr.enemies[i].variant == 11 && !gScr.enemies[i].dead
                                        && Game.overlaps(posX, posY, width, height,
                                        gScr.enemies[i].posX + 3, gScr.enemies[i].posY + Game.tileH, Game.tileW - 4, Game.tileH * 2 + (Game.tileH >> 1))) {
                                    if (Game.killCount <= Game.killGoal)
                                        Game.killCount++;
                                    engaged = true;
                                    collided = true;
                                    canHit = false;
                                    gScr.enemies[i].hit = true;
                                }
                                if (canHit && gScr.enemies[i] != null && gScr.enemies[i].variant == 12 && !gScr.enemies[i].dead
                                        && Game.overlaps(posX, posY, width, height,
                                        gScr.enemies[i].posX, gScr.enemies[i].posY + Game.tileH + 5, Game.tileW, Game.tileH + (Game.tileH >> 1))) {
                                    if (Game.killCount <= Game.killGoal)
                                        Game.killCount++;
                                    engaged = true;
                                    collided = true;
                                    canHit = false;
                                    gScr.enemies[i].hit = true;
                                }
                            }
                            break;
                        }
                        case 14: {
                            for (int i = 0; i < gScr.enemies.length; i++) {
                                // Level 14 gives variants 13 and 14 the same box, one tile right
                                // and 4 px below the enemy's position.
                                if (canHit && gScr.enemies[i] != null && gScr.enemies[i].variant == 13 && !gScr.enemies[i].dead
                                        && Game.overlaps(posX, posY, width, height,
                                        gScr.enemies[i].posX + Game.tileW, gScr.enemies[i].posY + 4, Game.tileW - 4, Game.tileH * 2 + (Game.tileH >> 1))) {
                                    if (Game.killCount <= Game.killGoal)
                                        Game.killCount++;
                                    engaged = true;
                                    collided = true;
                                    canHit = false;
                                    gScr.enemies[i].hit = true;
                                }
                                if (canHit && gScr.enemies[i] != null && gScr.enemies[i].variant == 14 && !gScr.enemies[i].dead
                                        && Game.overlaps(posX, posY, width, height,
                                        gScr.enemies[i].posX + Game.tileW, gScr.enemies[i].posY + 4, Game.tileW - 4, Game.tileH * 2 + (Game.tileH >> 1))) {
                                    if (Game.killCount <= Game.killGoal)
                                        Game.killCount++;
                                    engaged = true;
                                    collided = true;
                                    canHit = false;
                                    gScr.enemies[i].hit = true;
                                }
                            }
                            break;
                        }
                        default: {
                            for (int i = 0; i < gScr.enemies.length; i++) {
                                // Other levels test a 10×10 player box against the full enemy
                                // raised by half its height minus 15, and also expire the player
                                // on a hit.
                                if (canHit && gScr.enemies[i] != null && !gScr.enemies[i].dead
                                        && Game.overlaps(posX, posY, 10, 10, gScr.enemies[i].posX, gScr.enemies[i].posY - (gScr.enemies[i].height >> 1) + 15,
                                        gScr.enemies[i].width, gScr.enemies[i].height)) {
                                    if (Game.killCount < Game.killGoal) {
                                        Game.killCount++;
                                    }
                                    engaged = true;
                                    expired = true;
                                    canHit = false;
                                    collided = true;
                                    gScr.enemies[i].hit = true;
                                }
                            }
                            break;
                        }
                    }
                    // After the enemies, the player goes on to test obstacles in gScr.actors.
                    collideWithObjects();
                    break;
                }
                case 6:
                case 7:
                case 8:
                case 9: {
                    // Falling blocks 6–9 destroy each enemy they touch, with no canHit limit, and
                    // place smoke and blast at the enemy's x and at this block's posY minus the
                    // enemy's height.
                    for (int i = 0; i < gScr.enemies.length; i++) {
                        if (gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX, posY, width, height,
                                gScr.enemies[i].posX, gScr.enemies[i].posY, gScr.enemies[i].width, gScr.enemies[i].height)) {
                            gScr.enemies[i].destroyed = true;
                            expired = true;
                            engaged = true;
                            gScr.addActor(new Actor(gScr.enemies[i].posX, posY - gScr.enemies[i].height, Game.tileW * 2, Game.tileH * 4, 0,
                                    0, false, 113, 0, 0, gScr));
                            gScr.addActor(new Actor(gScr.enemies[i].posX, posY - gScr.enemies[i].height, Game.tileW * 2, Game.tileH * 4, 0,
                                    0, false, 101, 0, 0, gScr));
                        }
                    }
                    break;
                }
                case 26: {
                    for (int i = 0; i < gScr.enemies.length; i++) {
                        // Type 26 uses a quarter-width box offset 20 px right and 50 px down, and
                        // sets exploding, which also expires the 26 itself if it is falling.
                        if (gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX, posY, width, height,
                                gScr.enemies[i].posX + 20, gScr.enemies[i].posY + 50, gScr.enemies[i].width / 4,
                                gScr.enemies[i].height)) {
                            gScr.enemies[i].destroyed = true;
                            engaged = true;
                            gScr.addActor(new Actor(gScr.enemies[i].posX - 15, gScr.enemies[i].posY - Game.tileH * 3, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                            gScr.addActor(new Actor(gScr.enemies[i].posX - 15, gScr.enemies[i].posY - Game.tileH * 3, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                            exploding = true;
                        }
                    }
                    break;
                }
                case 27:
                case 68:
                case 78:
                case 81:
                case 83:
                    // These types test only against gScr.actors and skip the enemies.
                    collideWithObjects();
                    return;
                case 36: {
                    for (int i = 0; i < gScr.enemies.length; i++) {
                        // Type 36 tests a two-tile-wide box half a tile above posY against a
                        // widened enemy box.
                        if (gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX, posY - (Game.tileH >> 1), Game.tileW * 2,
                                Game.tileH - 5, gScr.enemies[i].posX + 10, gScr.enemies[i].posY - Game.tileH + 5,
                                gScr.enemies[i].width / 4 + Game.tileW, gScr.enemies[i].height)) {
                            engaged = true;
                            expired = true;
                            gScr.enemies[i].destroyed = true;
                            gScr.addActor(new Actor(gScr.enemies[i].posX, gScr.enemies[i].posY - Game.tileH * 3, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                            gScr.addActor(new Actor(gScr.enemies[i].posX, gScr.enemies[i].posY - Game.tileH * 3, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                        }
                    }
                    break;
                }
                case 42: {
                    for (int i = 0; i < gScr.enemies.length; i++) {
                        // Types 42 and 44 also take one from Progress.count for each enemy they
                        // destroy; canHit limits each actor to one.
                        if (canHit && gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX + 10, posY + Game.tileH - 10,
                                Game.tileW, Game.tileH, gScr.enemies[i].posX, gScr.enemies[i].posY - Game.tileH * 2,
                                gScr.enemies[i].width, gScr.enemies[i].height)) {
                            gScr.enemies[i].destroyed = true;
                            expired = true;
                            engaged = true;
                            canHit = false;
                            Progress.count--;
                            gScr.addActor(new Actor(gScr.enemies[i].posX, gScr.enemies[i].posY - Game.tileH * 4, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                            gScr.addActor(new Actor(gScr.enemies[i].posX, gScr.enemies[i].posY - Game.tileH * 4, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                        }
                    }
                    break;
                }
                case 44: {
                    for (int i = 0; i < gScr.enemies.length; i++) {
                        if (canHit && gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX + 10, posY + Game.tileH - 10,
                                Game.tileW, Game.tileH, gScr.enemies[i].posX + Game.tileW * 2, gScr.enemies[i].posY - Game.tileH * 3 + 10,
                                Game.tileW * 2, Game.tileH * 3)) {
                            gScr.enemies[i].destroyed = true;
                            expired = true;
                            engaged = true;
                            canHit = false;
                            Progress.count--;
                            gScr.addActor(new Actor(gScr.enemies[i].posX + Game.tileW * 2 - 5, gScr.enemies[i].posY - Game.tileH * 4,
                                    Game.tileW * 2, Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                            gScr.addActor(new Actor(gScr.enemies[i].posX + Game.tileW * 2 - 5, gScr.enemies[i].posY - Game.tileH * 4,
                                    Game.tileW * 2, Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                        }
                    }
                    break;
                }
                case 60: {
                    for (int i = 0; i < gScr.enemies.length; i++) {
                        if (gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX, posY, width, height,
                                gScr.enemies[i].posX, gScr.enemies[i].posY, gScr.enemies[i].width, gScr.enemies[i].height)) {
                            // A type 60 kill sets stage 4, which stops 57–60 falling, and clears
                            // charging, which ends the slide.
                            stage = 4;
                            gScr.enemies[i].destroyed = true;
                            engaged = true;
                            charging = false;
                            gScr.addActor(new Actor(gScr.enemies[i].posX, posY - gScr.enemies[i].height - 15, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                            gScr.addActor(new Actor(gScr.enemies[i].posX, posY - gScr.enemies[i].height - 15, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                            exploding = true;
                            expired = true;
                        }
                    }
                    break;
                }
                case 66: {
                    for (int i = 0; i < gScr.enemies.length; i++) {
                        // Type 66 shifts the enemy box one tile right and sets exploding on a hit.
                        if (gScr.enemies[i] != null && !gScr.enemies[i].dead && Game.overlaps(posX, posY, width, height,
                                gScr.enemies[i].posX + Game.tileW, gScr.enemies[i].posY, gScr.enemies[i].width,
                                gScr.enemies[i].height)) {
                            gScr.enemies[i].destroyed = true;
                            engaged = true;
                            gScr.addActor(new Actor(gScr.enemies[i].posX - 15, posY - gScr.enemies[i].height, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                            gScr.addActor(new Actor(gScr.enemies[i].posX - 15, posY - gScr.enemies[i].height, Game.tileW * 2,
                                    Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                            exploding = true;
                        }
                    }
                    break;
                }
                case 100: {
                    // Type 100 checks only enemies[0].
                    if (0 < gScr.enemies.length) {
                        switch (Game.level) {
                            case 7:
                            case 14:
                                // On level 14 it uses the variant 13 box; on level 7 a box one
                                // third of the enemy's width minus half a tile, half a tile lower.
                                // A hit destroys enemies[0], sets state 2 and spawns smoke and
                                // blast 15 px left of and 60 px above it.
                                if (gScr.enemies[0] != null && !gScr.enemies[0].dead
                                        && (Game.overlaps(posX, posY, Game.tileW, Game.tileH, gScr.enemies[0].posX + Game.tileW, gScr.enemies[0].posY + 4,
                                        Game.tileW - 4, Game.tileH * 2 + (Game.tileH >> 1)) && Game.level == 14 && Game.level != 8
                                        || Game.overlaps(posX, posY, Game.tileW, Game.tileH, gScr.enemies[0].posX,
                                        gScr.enemies[0].posY + (Game.tileH >> 1), gScr.enemies[0].width / 3 - (Game.tileW >> 1),
                                        gScr.enemies[0].height) && Game.level != 14 && Game.level != 8)) {
                                    gScr.enemies[0].destroyed = true;
                                    gScr.state = 2;
                                    expired = true;
                                    engaged = true;
                                    if (Game.level == 6) {
                                        gScr.addActor(new Actor(gScr.enemies[0].posX, gScr.enemies[0].posY - 43, Game.tileW * 2,
                                                Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                                    } else if (Game.level == 7) {
                                        gScr.addActor(new Actor(gScr.enemies[0].posX - 15, gScr.enemies[0].posY - 60,
                                                Game.tileW * 2, Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                                        gScr.addActor(new Actor(gScr.enemies[0].posX - 15, gScr.enemies[0].posY - 60,
                                                Game.tileW * 2, Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                                    } else {
                                        gScr.addActor(new Actor(gScr.enemies[0].posX - 15, gScr.enemies[0].posY - 60,
                                                Game.tileW * 2, Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                                        gScr.addActor(new Actor(gScr.enemies[0].posX - 15, gScr.enemies[0].posY - 60,
                                                Game.tileW * 2, Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                                    }
                                    hit = true;
                                }
                                collideWithObjects();
                                return;
                            default:
                                // Only level 6 can pass this test. Game.overlaps reads enemies[0]
                                // before the null check runs, so a null entry throws and the outer
                                // catch ends the call before collideWithObjects.
                                if (Game.overlaps(posX, posY, Game.tileW, Game.tileH, gScr.enemies[0].posX + 10,
                                        gScr.enemies[0].posY + (Game.tileH >> 1) + 10,
                                        gScr.enemies[0].width / 3 - (Game.tileW >> 1), gScr.enemies[0].height) && Game.level != 8
                                        && Game.level == 6 && gScr.enemies[0] != null && !gScr.enemies[0].dead) {
                                    gScr.enemies[0].destroyed = true;
                                    expired = true;
                                    engaged = true;
                                    // On level 6 the smoke and blast go 43 px above enemies[0].
                                    if (Game.level == 6) {
                                        gScr.addActor(new Actor(gScr.enemies[0].posX, gScr.enemies[0].posY - 43, Game.tileW * 2,
                                                Game.tileH * 4, 0, 0, false, 113, 0, 0, gScr));
                                        gScr.addActor(new Actor(gScr.enemies[0].posX, gScr.enemies[0].posY - 43, Game.tileW * 2,
                                                Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                                    } else if (Game.level == 7) {
                                        gScr.addActor(new Actor(gScr.enemies[0].posX - 15, gScr.enemies[0].posY - 60,
                                                Game.tileW * 2, Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                                    } else {
                                        gScr.addActor(new Actor(gScr.enemies[0].posX - 15, gScr.enemies[0].posY - 60,
                                                Game.tileW * 2, Game.tileH * 4, 0, 0, false, 101, 0, 0, gScr));
                                    }
                                    hit = true;
                                }
                                collideWithObjects();
                                break;
                        }
                    }
                    break;
                }
                default:
                    return;
            }
        }
        catch (Exception ex) {
        }
    }

    /**
     * Horizontal step for a heading: the player's moveSpeed times Game.sin(angle), shifted right 8
     * bits, which divides by 256 rounding down. A moveSpeed of exactly 10 is treated as 13.
     * Example: moveSpeed 8 with a sine value of 128 gives 1024 >> 8 = 4.
     */
    private int scaleX(int angle) {
        if (gScr.player.moveSpeed == 10)
        {
            scaledX = ((gScr.player.moveSpeed + 3) * Game.sin(angle)) >> 8;
        }
        else
        {
            scaledX = (gScr.player.moveSpeed * Game.sin(angle)) >> 8;
        }
        return scaledX;
    }

    /**
     * Vertical counterpart of scaleX using Game.cos with the same 10-to-13 adjustment; negative
     * products still round down, so -1 >> 8 is -1.
     */
    private int scaleY(int angle) {
        if (gScr.player.moveSpeed == 10)
        {
            scaledY = ((gScr.player.moveSpeed + 3) * Game.cos(angle)) >> 8;
        }
        else
        {
            scaledY = (gScr.player.moveSpeed * Game.cos(angle)) >> 8;
        }
        return scaledY;
    }

    /**
     * Horizontal gap to gScr.player measured in horizontal steps, truncated toward zero. A gap of
     * 40 with a step of 4 gives 10, so speed 5 makes the term speed * distance / 10 equal 5. A
     * step of 0 throws ArithmeticException, which draw's catch absorbs.
     */
    private int distanceToPlayer() {
        return (posX - gScr.player.posX) / scaleX(gScr.angle);
    }
}
