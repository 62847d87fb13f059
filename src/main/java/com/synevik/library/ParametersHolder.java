package com.synevik.library;

/** The parameters handed to a Koin definition (org.koin.core.parameter.ParametersHolder) under the name the help SDK uses. */
public class ParametersHolder extends org.koin.core.parameter.ParametersHolder {
    public ParametersHolder(org.koin.core.parameter.ParametersHolder parameters) {
        super(parameters.getValues());
    }
}
