/**
 * The level's count of targets still to destroy, shared by the actors that count it down.
 */
public final class Progress
{

    public static int count;
}
