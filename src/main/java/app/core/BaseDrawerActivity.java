package app.core;

/**
 * Base activity whose onSupportNavigateUp() hands off to onBackPressed and always returns true.
 */
public abstract class BaseDrawerActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
