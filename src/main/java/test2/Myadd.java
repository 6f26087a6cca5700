/*
 * Lets Java code call a compiled "add" function: each instance holds a runtime obtained from
 * Test2MCRFactory and invokes it with one fixed signature. Every constructor registers the new
 * instance in a class-wide set under the class lock, and dispose removes it, so
 * disposeAllInstances can release any instance still live. main runs the function once on
 * command-line arguments through a separate runtime.
 */
package test2;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Myadd extends MWComponentInstance<Myadd> {
    /**
     * Registry of live instances; each access synchronizes on Myadd.class.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    /**
     * At most one output and two inputs, with no variable argument lists; every invocation passes
     * this signature.
     */
    private static final MWFunctionSignature sAddSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "add",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);

    /**
     * Each public constructor ends here, so each instance gets registered; if the super call
     * throws, nothing is added.
     */
    private Myadd(MWMCR mcr) throws MWException {
        super(mcr);
        synchronized (Myadd.class) {
            sInstances.add(this);
        }
    }

    public Myadd() throws MWException {
        this(Test2MCRFactory.newInstance());
    }

    /**
     * Uses one directory both as the place the archive is extracted to and the place it is read
     * from.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
                new MWCtfExtractLocation(path),
                new MWCtfDirectorySource(path));
    }

    public Myadd(String path) throws MWException {
        this(Test2MCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    public Myadd(MWComponentOptions componentOptions) throws MWException {
        this(Test2MCRFactory.newInstance(componentOptions));
    }

    /**
     * The finally block removes the instance from the registry even when releasing the runtime
     * throws.
     */
    public void dispose() {
        try {
            super.dispose();
        } finally {
            synchronized (Myadd.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Failures are printed rather than rethrown, so main itself never ends with an exception.
     */
    public static void main(String[] args) {
        try {
            MWMCR mcr = Test2MCRFactory.newInstance();
            mcr.runMain( sAddSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Disposes every instance constructed by this class and clears
     * the set of tracked instances.
     */
    public static void disposeAllInstances()
    {
        // Each dispose removes itself from the set, so a copy is iterated; the class lock keeps
        // constructors from adding meanwhile.
        synchronized(Myadd.class) {
            for (Disposable i : new HashSet<Disposable>(sInstances)) i.dispose();
            sInstances.clear();
        }
    }


    /**
     * The caller supplies lhs to receive the outputs and rhs holding the inputs; results are
     * written into lhs.
     */
    public void add(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sAddSignature);
    }

    /**
     * Arrays.asList gives fixed-size views backed by the arrays, so outputs written to the lhs
     * view land in the caller's array.
     */
    public void add(Object[] lhs, Object[] rhs) throws MWException {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sAddSignature);
    }
    /**
     * Allocates nargout output slots and adapts the inputs with getRhsCompat. For example, add(1,
     * a, b) returns a one-element array holding the sum; nargout 0 returns an empty array.
     */
    public Object[] add(int nargout, Object... rhs) throws MWException
    {
        Object[] lhs= new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                              MWMCR.getRhsCompat(rhs, sAddSignature),
                              sAddSignature);
        return lhs;
    }
}
