/*
 * Produces the MediaDetailsViewModel on demand for the activity's lazy field. invoke calls
 * KbKoin.ensure and then has ViewModelResolution resolve the view model class for the stored
 * component, passing the qualifier, owner producer and parameter producer through unchanged.
 * MediaDetailsActivity supplies a null qualifier, null parameters and a ScopeInitializer as the
 * owner producer.
 */
package com.synevik.library.ui.screens.filepicker.media;

import android.content.ComponentCallbacks;

import com.synevik.library.ArityLambda;
import com.synevik.library.ClassRefs;
import com.synevik.library.KbKoin;
import com.synevik.library.MediaDetailsViewModel;
import com.synevik.library.Producer;
import com.synevik.library.ViewModelQualifier;
import com.synevik.library.ViewModelResolution;

public final class ViewModelResolver extends ArityLambda implements Producer {
    public final ComponentCallbacks callbacks;
    public final ViewModelQualifier qualifier;
    public final Producer ownerProducer;
    public final Producer parametersProducer;

    @Override
    public final MediaDetailsViewModel invoke() {
        // Runs before resolution on every invoke, not just the first.
        KbKoin.ensure();
        ComponentCallbacks componentCallbacks = this.callbacks;
        ViewModelQualifier viewModelQualifier = this.qualifier;
        Producer owner = this.ownerProducer;
        Producer parameters = this.parametersProducer;
        return ViewModelResolution.resolve(componentCallbacks, viewModelQualifier, ClassRefs.of(MediaDetailsViewModel.class), owner, parameters);
    }

    public ViewModelResolver(ComponentCallbacks callbacks, ViewModelQualifier qualifier, Producer ownerProducer, Producer parametersProducer) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.ownerProducer = ownerProducer;
        this.parametersProducer = parametersProducer;
    }
}
