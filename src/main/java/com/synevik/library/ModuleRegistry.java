/*
 * Builds a list of registry modules by checking a fixed set of fourteen module classes one after
 * another. A module is added only if its static isAvailable returns true. Each call creates new
 * instances, and the list keeps the order of the checks below. If no module reports itself
 * available, the result is an empty list. The private constructor means the class is used only
 * through its static method.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegistry {
    private ModuleRegistry() {
    }

    /**
     * Returns a new mutable ArrayList on each call, so callers may change it without affecting
     * later calls.
     */
    public static List<RegistryModule> listAvailable() {
        List<RegistryModule> modules = new ArrayList<RegistryModule>();
        if (FirstModule.isAvailable()) {
            modules.add(new FirstModule());
        }
        if (SecondModule.isAvailable()) {
            modules.add(new SecondModule());
        }
        if (ThirdModule.isAvailable()) {
            modules.add(new ThirdModule());
        }
        if (FourthModule.isAvailable()) {
            modules.add(new FourthModule());
        }
        if (FifthModule.isAvailable()) {
            modules.add(new FifthModule());
        }
        if (SixthModule.isAvailable()) {
            modules.add(new SixthModule());
        }
        if (SeventhModule.isAvailable()) {
            modules.add(new SeventhModule());
        }
        if (EighthModule.isAvailable()) {
            modules.add(new EighthModule());
        }
        if (NinthModule.isAvailable()) {
            modules.add(new NinthModule());
        }
        if (TenthModule.isAvailable()) {
            modules.add(new TenthModule());
        }
        if (EleventhModule.isAvailable()) {
            modules.add(new EleventhModule());
        }
        if (TwelfthModule.isAvailable()) {
            modules.add(new TwelfthModule());
        }
        if (ThirteenthModule.isAvailable()) {
            modules.add(new ThirteenthModule());
        }
        if (FourteenthModule.isAvailable()) {
            modules.add(new FourteenthModule());
        }
        return modules;
    }
}
