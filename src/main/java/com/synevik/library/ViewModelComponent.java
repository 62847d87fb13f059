package com.synevik.library;

import java.util.Map;

/**
 * Component that makes the injected view models, keyed by the view model's class name.
 */
public abstract class ViewModelComponent {
    public abstract Map<String, wk5<wf8>> getViewModelKeys();

    public interface Builder {
        Builder viewModel(vq6 viewModel);

        ViewModelComponent build();
    }
}
