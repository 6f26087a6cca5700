// Stands in for the runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder.internal;

/** Keeps the name only: Octave itself refuses too many inputs or outputs. */
public class MWFunctionSignature {
    private final String fName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin) {
        fName = name;
    }

    public String getName() {
        return fName;
    }
}
