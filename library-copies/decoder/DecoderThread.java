/*
 * Thread with two behaviors chosen by its constructor. Built with a DecodeLoop, it takes a fixed
 * decoder name and keeps calling decodeNext until it returns false. Built with ThreadOptions, it
 * runs the given Runnable at a lowered priority, makes network access fatal when blockNetwork is
 * set, and passes any throwable to the options' error handler instead of letting it escape.
 */
package decoder;

import android.os.StrictMode;

import codec.DecodeLoop;
import threads.ThreadOptions;

public final class DecoderThread extends Thread {
    public final int kind;
    public final Object target;

    public DecoderThread(ThreadOptions options, Runnable runnable, String name) {
        super(runnable, name);
        this.kind = 1;
        this.target = options;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                DecodeLoop decodeLoop = (DecodeLoop) this.target;
                decodeLoop.getClass();
                try {
                    while (decodeLoop.decodeNext()) {
                    }
                    return;
                } catch (InterruptedException e) {
                    // An interrupt ends the loop by rethrowing it unchecked, so the thread dies
                    // with the interrupt as the cause.
                    throw new IllegalStateException(e);
                }
            default:
                android.os.Process.setThreadPriority(9);
                ThreadOptions options = (ThreadOptions) this.target;
                if (options.blockNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                } catch (Throwable th) {
                    options.errorHandler.handle(th);
                }
                return;
        }
    }

    public DecoderThread(DecodeLoop decodeLoop) {
        super("ExoPlayer:SimpleDecoder");
        this.kind = 0;
        this.target = decodeLoop;
    }
}
