/*
 * A RecyclerView whose top fading edge strength is always zero, so no fade is drawn at the top
 * while the other edges keep RecyclerView's behaviour; both constructors only forward to
 * RecyclerView.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView
{
    public BottomFadingRecyclerView(Context context, AttributeSet attrs)
        { super(context, attrs); }

    public BottomFadingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
        { super(context, attrs, defStyleAttr); }

    @Override
    public float getTopFadingEdgeStrength() { return 0.0f; }
}
