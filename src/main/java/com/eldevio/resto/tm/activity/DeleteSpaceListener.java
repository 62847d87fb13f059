/*
 * Holds a TableActivity and the DineSpace it acts on. When a is invoked, it takes that space's
 * document under the selected business's dine-space reference, calls j on it, and then restarts
 * the activity.
 */
package com.eldevio.resto.tm.activity;

import com.synevik.library.gb4;
import com.synevik.library.ri1;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.storefront.DineSpace;

public class DeleteSpaceListener implements gb4.m {

    private final TableActivity tableActivity;

    private final DineSpace dineSpace;

    public DeleteSpaceListener(TableActivity tableActivity, DineSpace dineSpace) {
        this.tableActivity = tableActivity;
        this.dineSpace = dineSpace;
    }

    @Override
    public void a(gb4 dialog, ri1 which) {
        Reff.getBusinessDineSpace(LocalSave.getSelectedBusinessId(tableActivity))
                .S(dineSpace.getId())
                .j();
        // Finishing and then starting the same intent rebuilds the screen, so its lists and
        // subscriptions are created fresh.
        tableActivity.finish();
        tableActivity.startActivity(tableActivity.getIntent());
    }

}
