package app.ads.manager;

/**
 * Holds no state, so the single shared INSTANCE serves every caller.
 */
public final class ConsentListener implements k.c.b.c.a.x.c {
    public static final ConsentListener INSTANCE = new ConsentListener();

    @Override
    public final void a(k.c.b.c.a.x.b status) {
        // The initialization status is not used
    }
}
