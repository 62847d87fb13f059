package com.synevik.library;

import com.eldevio.pos.common.model.Labels;

import java.util.List;

/**
 * The coloured tags of one customer card (CustomerListAdapter); the tag strip is {@link cw3},
 * whose tags do nothing when tapped here, as no form is given.
 */
public class LabelsAdapter extends cw3 {

    public LabelsAdapter(List<Labels> labels, String owner) {
        super(labels, owner);
    }
}
