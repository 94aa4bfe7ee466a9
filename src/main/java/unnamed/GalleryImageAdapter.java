/*
 * Supplies gallery cells as ImageViews for the gallery view's image list, whose entries are
 * GalleryImageItem. Each cell is sized to the view's image width and height. Its picture comes
 * from the activity's image loader, using a URL built for that size, with the activity's
 * placeholder shown meanwhile. Each cell also carries a GalleryClickListener bound to the item it
 * shows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralvavio.client1260255.BaseActivity;
import cn.ralvavio.client1260255.view.CListGalleryView;

import java.util.ArrayList;

/**
 * 图片滚动栏
 */

public final class GalleryImageAdapter extends BaseAdapter {
    
    final CListGalleryView view;
    /**
     * The list is taken from the gallery view once, when the adapter is built; getCount and
     * getView read it on every call.
     */
    ArrayList images;
    private BaseActivity context;
    
    public GalleryImageAdapter(CListGalleryView view, BaseActivity context) {
        this.view = view;
        images = CListGalleryView.imagesOf(view);
        this.context = context;
    }
    
    /**
     * @return the number of items
     */
    @Override
    public final int getCount() {
        return this.images.size();
    }

    @Override
    public final Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        
        ImageView imageview = null;
        
        // Only a freshly made cell gets its layout size and scale type; a recycled convertView
        // keeps the settings it got when it was made.
        if (convertView == null) {
            GalleryImageItem item = (GalleryImageItem) this.images.get(position);
            if (item == null) {
                return null;
            }
            imageview = new ImageView(this.context);
            imageview.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.imageWidthOf(this.view), CListGalleryView.imageHeightOf(this.view)));
            imageview.setAdjustViewBounds(false);
            // CENTER shows the picture at its own size, unscaled and centered in the cell.
            imageview.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageview = (ImageView) convertView; 
        }
            
        GalleryImageItem item = (GalleryImageItem) this.images.get(position);
        // The image is requested on every bind, recycled cell or not, so a reused cell is
        // repointed to the item now at this position.
        this.context.imageLoader.loadImage(
                this.context,
                AppUtils.getImageUrl(
                        this.context,
                        item.imageUrl,
                        CListGalleryView.imageWidthOf(this.view),
                        CListGalleryView.imageHeightOf(this.view)
                ),
                imageview,
                this.context.placeholder,
                0,
                0,
                null,
                0);
        
        imageview.setClickable(true);
        // A new listener is attached on each bind so that a tap always carries the item the cell
        // currently shows.
        imageview.setOnClickListener(new GalleryClickListener(this, item));
        
        return imageview;
    }
}
