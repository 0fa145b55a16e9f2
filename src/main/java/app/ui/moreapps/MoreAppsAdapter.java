/*
 * Shows a fixed list of twelve promoted apps in a RecyclerView. Tapping a row either triggers an
 * interstitial in the Mais_Apps screen or opens that app's store page. The constructor fills the
 * list from drawable and string resources, onCreateViewHolder inflates one row layout per holder,
 * and onBindViewHolder copies the icon, title and description into it. Each AppViewHolder
 * registers itself as its row's click handler, and onClick turns the holder's binding position
 * into a one-based index that picks the matching branch. Every holder shares the listener passed
 * in, and that listener must be the Mais_Apps activity, because onClick casts it to that type.
 */
package app.ui.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.items.ItemRecord;
import app.helpers.IntentHelper;
import palmeiras.figurinhas.vikkynsnorth.MAplication;
import palmeiras.figurinhas.vikkynsnorth.Mais_Apps;
import palmeiras.figurinhas.vikkynsnorth.R;

/**
 * Uses the raw RecyclerView.Adapter type, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder casts each one to AppViewHolder. That cast holds because onCreateViewHolder
 * only ever returns AppViewHolder.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter {
    /**
     * After construction this field refers to the caller's list, not the ArrayList created here.
     * The caller and the adapter therefore see the same twelve entries, and a later change through
     * either one shows in both.
     */
    public List<ItemRecord> items = new ArrayList<>();
    /**
     * Handed unchanged to every holder that onCreateViewHolder creates.
     */
    public OnAppClickListener listener;

    /**
     * Declares no methods and serves only as the listener's type; the click handler casts the
     * listener to Mais_Apps to reach the screen's methods.
     */
    public interface OnAppClickListener {
    }

    /**
     * MAplication.instance must already be set before this runs, since every title and description
     * is read through it.
     */
    public MoreAppsAdapter(List<ItemRecord> itemList, OnAppClickListener listener) {
        items = itemList;
        this.listener = listener;
        // Clears the caller's list first, so whatever it held before is discarded and it ends with
        // exactly the twelve entries added below.
        items.clear();
        // Each record pairs a drawable with a title and a description string. The title resource
        // numbers do not follow the row numbers: row 1 reads app_thumbnail12 and row 11 reads
        // app_thumbnail1. A row's title is therefore found by its own resource name, not by its
        // position.
        ItemRecord item1 = new ItemRecord(R.drawable.app_icon1, MAplication.instance.getString(R.string.app_thumbnail12), MAplication.instance.getString(R.string.app_description1));
        ItemRecord item2 = new ItemRecord(R.drawable.app_icon2, MAplication.instance.getString(R.string.app_thumbnail3), MAplication.instance.getString(R.string.app_description2));
        ItemRecord item3 = new ItemRecord(R.drawable.app_icon3, MAplication.instance.getString(R.string.app_thumbnail4), MAplication.instance.getString(R.string.app_description3));
        ItemRecord item4 = new ItemRecord(R.drawable.app_icon4, MAplication.instance.getString(R.string.app_thumbnail5), MAplication.instance.getString(R.string.app_description4));
        ItemRecord item5 = new ItemRecord(R.drawable.app_icon5, MAplication.instance.getString(R.string.app_thumbnail6), MAplication.instance.getString(R.string.app_description5));
        ItemRecord item6 = new ItemRecord(R.drawable.app_icon6, MAplication.instance.getString(R.string.app_thumbnail7), MAplication.instance.getString(R.string.app_description6));
        ItemRecord item7 = new ItemRecord(R.drawable.app_icon7, MAplication.instance.getString(R.string.app_thumbnail8), MAplication.instance.getString(R.string.app_description7));
        ItemRecord item8 = new ItemRecord(R.drawable.app_icon8, MAplication.instance.getString(R.string.app_thumbnail9), MAplication.instance.getString(R.string.app_description8));
        ItemRecord item9 = new ItemRecord(R.drawable.app_icon9, MAplication.instance.getString(R.string.app_thumbnail10), MAplication.instance.getString(R.string.app_description9));
        ItemRecord item10 = new ItemRecord(R.drawable.app_icon10, MAplication.instance.getString(R.string.app_thumbnail11), MAplication.instance.getString(R.string.app_description10));
        ItemRecord item11 = new ItemRecord(R.drawable.app_icon11, MAplication.instance.getString(R.string.app_thumbnail1), MAplication.instance.getString(R.string.app_description11));
        ItemRecord item12 = new ItemRecord(R.drawable.app_icon12, MAplication.instance.getString(R.string.app_thumbnail2), MAplication.instance.getString(R.string.app_description12));

        // The adding order sets the order of rows on screen. onClick, however, chooses the
        // app_name string by position alone, so moving an entry here changes what is shown in a
        // row but not which store page that position opens.
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);
        items.add(item6);
        items.add(item7);
        items.add(item8);
        items.add(item9);
        items.add(item10);
        items.add(item11);
        items.add(item12);
    }

    @Override
    public int getItemCount() {
        // Returns the list size; for an empty list both arms give 0.
        return (!items.isEmpty()) ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the list order changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never hands a holder built for one
        // row to a different row. With twelve rows there are up to twelve distinct types, each
        // inflated separately.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        // The position comes from RecyclerView and must lie in 0..size-1; get throws
        // IndexOutOfBoundsException otherwise.
        ItemRecord item = items.get(position);
        appViewHolder.icon.setImageResource(item.iconResId);
        appViewHolder.title.setText(item.title);
        appViewHolder.description.setText(item.description);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself. viewType is
        // ignored, so every type gets the same item_app layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        return new AppViewHolder(view, listener);
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to the adapter
     * instance that created it.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView title;
        public TextView description;
        /**
         * The same object as the adapter's listener, set once in the constructor.
         */
        public OnAppClickListener listener;

        public AppViewHolder(View itemView, OnAppClickListener listener) {
            super(itemView);
            // The three ids must exist in item_app. Otherwise findViewById returns null and
            // binding fails with a NullPointerException.
            icon = (ImageView) itemView.findViewById(R.id.app_icon);
            title = (TextView) itemView.findViewById(R.id.app_title);
            description = (TextView) itemView.findViewById(R.id.app_description);
            this.listener = listener;
            // Makes the holder the click handler for the whole row, not just one of its child
            // views.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Copied to a local before the cast below.
            OnAppClickListener onAppClickListener = listener;
            // Position within the adapter this holder is bound to, or -1
            int position = -1;
            if (getBindingAdapter() != null) {
                RecyclerView.Adapter adapter = getBindingAdapter();
                if (adapter != null) {
                    int adapterPosition = getBindingAdapterPosition();
                    // A position is kept only when the holder is bound to an adapter and its
                    // position there is not -1. In every other case position
                    // stays -1.
                    if (adapterPosition != -1) {
                        position = adapterPosition;
                    }
                }
            }
            // Throws ClassCastException if the listener is any OnAppClickListener other than a
            // Mais_Apps instance.
            final Mais_Apps maisAppsActivity = (Mais_Apps) onAppClickListener;
            // Shifts to a one-based index: the first row gives 1, and the -1 "no position" case
            // gives 0. Index 0 matches no branch below, so such a click does nothing.
            int index = position + 1;
            // Every branch below follows one pattern. When IntentHelper.counterValue for the
            // activity is at least 2, it stores a row key in the static Mais_Apps.sPendingAction
            // and calls showInterstitial. Otherwise it clears that key to an empty string, opens
            // the store page named by the branch's app_name resource, and then calls
            // loadInterstitial.
            if (index == 1) {
                // With a value of 2 or more this tap shows an interstitial instead of opening a
                // page; with 0 or 1 it goes straight to the store.
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    // The key is set before showInterstitial, so it is already in place while the
                    // interstitial runs.
                    Mais_Apps.sPendingAction = "0";
                    maisAppsActivity.showInterstitial();
                } else {
                    // Cleared so that no key from an earlier interstitial tap stays in the static
                    // field.
                    Mais_Apps.sPendingAction = "";
                    // Builds a market: URI from the prefix and the app_name1 string resource, and
                    // adds the fixed flag value through intentWithFlags.
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name1, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the market: scheme.
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        // The fallback opens the same id as an http URL, which a web browser can
                        // handle, and this intent carries no extra flags. If it also finds no
                        // handler, the exception is not caught here.
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name1, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    // Reached after the page is opened, whether through the try path or the catch
                    // path.
                    maisAppsActivity.loadInterstitial();
                }
            }
            // Row 2 mirrors row 1, with key "1" and app_name2.
            if (index == 2) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "1";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name2, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name2, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            if (index == 3) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "2";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name3, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name3, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            if (index == 4) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "3";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name4, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name4, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            if (index == 5) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "4";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name5, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name5, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            // Row 6 uses key "6". From here on the keys are not simply index minus one, so read
            // each branch's literal rather than deriving it.
            if (index == 6) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "6";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name6, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name6, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            if (index == 7) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "7";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name7, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name7, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            if (index == 8) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "8";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name8, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name8, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            // Row 9 uses key "11" with app_name9, so the key and the resource number differ.
            if (index == 9) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "11";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name9, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name9, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            if (index == 10) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "12";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name10, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name10, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            if (index == 11) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "13";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name11, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name11, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
            // The last branch covers index 12, matching the twelve entries in the constructor. A
            // thirteenth entry would show a row whose tap does nothing until a branch is added
            // here.
            if (index == 12) {
                if (IntentHelper.counterValue(maisAppsActivity) >= 2) {
                    Mais_Apps.sPendingAction = "14";
                    maisAppsActivity.showInterstitial();
                } else {
                    Mais_Apps.sPendingAction = "";
                    Intent intent = IntentHelper.intentWithFlags("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name12, IntentHelper.builderOf("market://details?id=")), 1208483840);
                    try {
                        maisAppsActivity.startActivity(intent);
                    } catch (ActivityNotFoundException exception) {
                        maisAppsActivity.startActivity(new Intent("android.intent.action.VIEW", IntentHelper.toUriWithString(maisAppsActivity, R.string.app_name12, IntentHelper.builderOf("http://play.google.com/store/apps/details?id="))));
                    }
                    maisAppsActivity.loadInterstitial();
                }
            }
        }
    }
}
