package com.synevik.library;

import com.eldevio.pos.common.model.Labels;

import java.util.List;

/**
 * The coloured tags of one customer row (CustomerListAdapter2); the tag strip is {@link cw3}.
 */
public class LabelAdapter extends cw3 {

    public LabelAdapter(List<Labels> labels, Object owner) {
        super(labels, owner);
    }
}
