/*
 * Supplies a ViewPager with one page per ShopItem: each page is inflated from item_pager, filled
 * with the item's image, title and description, added to the container and returned as its own key
 * object. Because that key is the view itself, isViewFromObject compares by identity and
 * destroyItem removes the same view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.rallevik.modernhousesmcpe.R;
import com.rallevik.modernhousesmcpe.model.ShopItem;

/** One page a shop item: its image, title and description. */
public class ShopPagerAdapter extends PagerAdapter {
    public final Context context;
    public final ShopItem[] items;

    public ShopPagerAdapter(Context context, ShopItem[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so that the addView below attaches the page exactly
        // once.
        View page = LayoutInflater.from(context).inflate(R.layout.item_pager, container, false);
        ShopItem item = items[position];
        ((ImageView) page.findViewById(R.id.image)).setImageResource(item.image);
        ((TextView) page.findViewById(R.id.title)).setText(item.title);
        ((TextView) page.findViewById(R.id.description)).setText(item.description);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that instantiateItem returned, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }
}
