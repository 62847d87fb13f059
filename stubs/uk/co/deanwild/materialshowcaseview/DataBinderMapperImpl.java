// Stand-in for uk.co.deanwild.materialshowcaseview.DataBinderMapperImpl, the mapper that the data binding compiler
// generates in the app build for the MaterialShowcaseView (uk.co.deanwild.materialshowcaseview) library, which is not in this build.
// The app binds none of that library's layouts, so no layout id maps to a binding here.
package uk.co.deanwild.materialshowcaseview;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        return null;
    }
}
