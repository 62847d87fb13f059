package com.synevik.library;

/**
 * One step of a print job (e.g. a bitmap), run on the printer in order with the others.
 */
public abstract class PrintCommand {

    /** Prints this step on the printer. */
    public abstract void print(PrinterContext printer);

    /** Runs the step: prints it. */
    public void execute(PrinterContext printer) {
        print(printer);
    }
}
