/*
 * Bottom share sheet whose three-column grid is filled at construction with the adapter's own
 * getMineSharePopData list; the cancel text dismisses it.
 */
package com.jalrovia.app.ui.mine.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovia.app.R;
import com.jalrovia.app.ui.mine.adapter.MineSharePopAdapter;

import razerdp.basepopup.BasePopupWindow;

public class MineSharePop extends BasePopupWindow {

    private RecyclerView mRecycler;

    public MineSharePop(Context context) {
        super(context);
        setContentView(R.layout.pop_mine_share);
        setPopupGravity(Gravity.BOTTOM);

        mRecycler = findViewById(R.id.recycler);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        MineSharePopAdapter adapter = new MineSharePopAdapter();
        // Three columns per row, so items wrap to a new row after every third entry.
        mRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        mRecycler.setAdapter(adapter);
        adapter.setNewData(adapter.getMineSharePopData());
    }

    /**
     * Passes the flag straight to BasePopupWindow, so behaviour matches the base class.
     */
    @Override
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        return super.setOutSideDismiss(outSideDismiss);
    }
}
