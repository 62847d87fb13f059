package com.synevik.library;

public class TransactionFactory implements ObjectFactory
{
    @Override
    public Object create(final FactoryContext context, final OptionSet options) {
        return new Transaction(context.getHost(), new LayoutInfo(FactoryOptions.INFO_OPTION.read(options), context.getSource(), context.getSettings(), FactoryOptions.EXTRA_OPTION.resolve(options)), 0, FactoryOptions.ENABLED_OPTION.readOrDefault(options, Boolean.FALSE));
    }
}
