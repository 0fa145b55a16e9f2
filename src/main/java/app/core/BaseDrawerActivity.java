package app.core;

/**
 * Base activity whose j() hands off to onBackPressed and always returns true.
 */
public abstract class BaseDrawerActivity extends b.b.a.k {

    @Override
    public boolean j() {
        onBackPressed();
        return true;
    }
}
