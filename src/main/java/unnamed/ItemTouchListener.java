/*
 * Gives a list row touch feedback. The row shows item_selector while pressed, then gets back the
 * background its style and position call for, as ListItemAdapter sets when binding.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralvavio.client1260255.R;
import cn.ralvavio.client1260255.component.ModulePageLayout;

final class ItemTouchListener
        implements View.OnTouchListener
{
    private ListItemAdapter adapter;
    private int position;
    
    ItemTouchListener(ListItemAdapter paramListItemAdapter, int paramInt)
    {
        adapter = paramListItemAdapter;
        this.position = paramInt;
    }
    
    public final boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.item_selector));
        }
        else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            if (adapter.config.itemStyle != 0) {
                view.setBackgroundColor(view.getResources().getColor(R.color.item_unselector));
            }
            ModulePageLayout.applyItemStyle(adapter.layout, view, adapter.config.itemStyle);
            // Styles 8 and 9 stripe rows by position parity; for example, position 3 takes the odd
            // colour. Lower styles rely on applyItemStyle alone.
            if (adapter.config.itemStyle <= 7){
            }
            else if (adapter.config.itemStyle==8){
                if (this.position % 2 == 0) view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).altEvenRowColor);
                else view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).altOddRowColor);
            }else if (adapter.config.itemStyle==9){
                if (this.position % 2 == 0) view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).evenRowColor);
                else view.setBackgroundColor(ModulePageLayout.getColorScheme(adapter.layout).oddRowColor);
            }
        }
        // Returning false lets the view go on to fire its click listener.
        return false;
    }
}
