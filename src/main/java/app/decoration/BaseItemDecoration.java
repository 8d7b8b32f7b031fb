package app.decoration;

/**
 * The animations of a screen transition: the pair played when an activity opens and the pair played
 * when it finishes, each an anim resource id (0 for none), as overridePendingTransition takes them.
 */
public abstract class BaseItemDecoration {

    private final int startEnterAnimation;
    private final int startExitAnimation;
    private final int finishEnterAnimation;
    private final int finishExitAnimation;

    protected BaseItemDecoration(int startEnterAnimation, int startExitAnimation,
                                 int finishEnterAnimation, int finishExitAnimation) {
        this.startEnterAnimation = startEnterAnimation;
        this.startExitAnimation = startExitAnimation;
        this.finishEnterAnimation = finishEnterAnimation;
        this.finishExitAnimation = finishExitAnimation;
    }

    public int startEnterAnimation() {
        return startEnterAnimation;
    }

    public int startExitAnimation() {
        return startExitAnimation;
    }

    public int finishEnterAnimation() {
        return finishEnterAnimation;
    }

    public int finishExitAnimation() {
        return finishExitAnimation;
    }
}
