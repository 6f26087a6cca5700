// Stands in for the runtime's javabuilder API.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Runs a component's functions in GNU Octave, an octave-cli process a call. */
public class MWMCR {
    private final MWCtfSource fSource;
    private final Path fFolder;
    private volatile boolean fDisposed;

    private MWMCR(MWCtfSource source, Path folder) {
        fSource = source;
        fFolder = folder;
    }

    /**
     * Uses only the CTF source and extract path; cls, name and version are ignored here, unlike
     * the MATLAB Runtime.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name,
                                    String id, int[] version) {
        return new MWMCR(options.getCtfSource(),
                         Path.of(options.getExtractLocation().getPath(), id));
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /** Calls the function with lhs.size() outputs and sets each lhs slot to its Double. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        String code = call(signature, rhs) + ";";
        if (!lhs.isEmpty()) {
            code = "o = cell(1, " + lhs.size() + "); [o{:}] = " + code
                + " printf('%.17g\\n', o{:});";
        }
        String[] lines = run(signature, code).split("\n");
        for (int i = 0; i < lhs.size(); i++) lhs.set(i, Double.valueOf(lines[i]));
    }

    /** Calls the function on the program's arguments as text and prints what Octave printed. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        System.out.print(run(signature, call(signature, Arrays.asList(args))));
    }

    /**
     * Only sets the flag that run checks; unlike the MATLAB Runtime, nothing is released.
     */
    public void dispose() {
        fDisposed = true;
    }

    /** Numbers as Java prints them, strings quoted. */
    private static String call(MWFunctionSignature signature, List<?> args) {
        return signature.getName() + "(" + args.stream()
            .map(a -> a instanceof String ? "'" + a + "'" : "" + a)
            .collect(Collectors.joining(", ")) + ")";
    }

    /** Copies the function's file into the folder, then runs code there in Octave. */
    private String run(MWFunctionSignature signature, String code) throws MWException {
        if (fDisposed) throw new MWException("The runtime has been disposed");
        String file = signature.getName() + ".m";
        try (InputStream in = fSource.open(file)) {
            Files.createDirectories(fFolder);
            Files.copy(in, fFolder.resolve(file), StandardCopyOption.REPLACE_EXISTING);
            Process octave = new ProcessBuilder("octave-cli", "-q", "--eval",
                                                "addpath('" + fFolder + "'); " + code).start();
            String out = new String(octave.getInputStream().readAllBytes());
            if (octave.waitFor() == 0) return out;
            throw new MWException(new String(octave.getErrorStream().readAllBytes()));
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
