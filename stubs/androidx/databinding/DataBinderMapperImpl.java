// Stand-in for androidx.databinding.DataBinderMapperImpl, the class the data binding compiler
// generates in the app build (databinding-runtime is not served on Maven Central). It merges the
// app module's mapper, com.eldevio.pos.main.DataBinderMapperImpl, which lists the mappers of the
// other modules; that mapper is named by class, like the real runtime's feature mappers, so this
// file compiles whether or not the module's binding classes are in the build yet.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.eldevio.pos.main.DataBinderMapperImpl");
    }
}
