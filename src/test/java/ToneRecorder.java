/*
 * Supplies Java Sound with a single mixer whose methods are all answered by a dynamic proxy. Each
 * request for a line adds one to the static counter tones and hands back another proxy typed as a
 * SourceDataLine. Its calls are answered by the same handler. Every other call gets a fixed answer
 * chosen by its name or return type, so the emulator's tone code finds a working mixer even with
 * no sound hardware.
 */
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.spi.MixerProvider;

/**
 * A sound device for the tests: a mixer that counts the lines the emulator's tones ask for, so
 * that a test can hear whether a tone was played on a machine without sound.
 */
public final class ToneRecorder extends MixerProvider
{

    /**
     * Only goes up; nothing here resets it.
     */
    static int tones;
    private static final Mixer.Info INFO = new Mixer.Info("tones", "tests", "counts tones", "1")
    {
    };

    public Mixer.Info[] getMixerInfo()
    {
        return new Mixer.Info[] {INFO};
    }

    public Mixer getMixer(Mixer.Info info)
    {
        // The requested info is ignored and each call builds a new proxy mixer.
        return (Mixer) device(Mixer.class);
    }

    private static Object device(Class type)
    {
        return Proxy.newProxyInstance(ToneRecorder.class.getClassLoader(), new Class[] {type}, new InvocationHandler()
        {
            public Object invoke(Object proxy, Method method, Object[] args)
            {
                String name = method.getName();
                Class result = method.getReturnType();
                if (name.equals("getLine"))
                {
                    // Every getLine call counts, including those made on a returned line.
                    tones++;
                    return device(SourceDataLine.class);
                }
                if (name.equals("getMixerInfo"))
                {
                    return INFO;
                }
                if (name.equals("getSourceLineInfo") || name.equals("getTargetLineInfo"))
                {
                    return new Line.Info[0];
                }
                if (result == boolean.class)
                {
                    // Only isLineSupported answers true; every other boolean method answers false.
                    return Boolean.valueOf(name.equals("isLineSupported"));
                }
                if (result == int.class)
                {
                    // Integer queries answer -1.
                    return Integer.valueOf(-1);
                }
                if (result == long.class)
                {
                    return Long.valueOf(0);
                }
                if (result == float.class)
                {
                    return Float.valueOf(0);
                }
                // Object-returning and void methods get null.
                return null;
            }
        });
    }
}
