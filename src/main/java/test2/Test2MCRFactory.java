/*
 * Builds runtime instances for the test2 component. Default options, set once in the static
 * initializer, extract to a cache and read the archive through this class's class loader. When a
 * caller's options lack a source, newInstance builds a new options object from them and sets the
 * default source on that object, not on the caller's.
 */
package test2;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class Test2MCRFactory
{
    
    private static final MWComponentOptions sDefaultComponentOptions;
    
    static {
        
        sDefaultComponentOptions = 
            new MWComponentOptions(
                MWCtfExtractLocation.EXTRACT_TO_CACHE,
                new MWCtfClassLoaderSource(Test2MCRFactory.class)
        );
    
    }
    
    
    private static final String sComponentId =
        "test2_9E72945683BEFD749816E44B482A0D70";
    
    private static final String sComponentName =
        "test2";
    
    
    /**
     * Never instantiated; only the static methods are used.
     */
    private Test2MCRFactory() {}
    
    /**
     * Construct an instance with the options provided
     * @param options configuration options
     * @throws MWException for most errors
     * @see MWComponentOptions
     * @see MWCtfExtractLocation
     * @see MWCtfClassLoaderSource
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {
        // Only the source is defaulted; an extract location the caller chose is kept.
        if (null == options.getCtfSource())
        {            
            options = new MWComponentOptions(options);
            options.setCtfSource(
                sDefaultComponentOptions.getCtfSource());
        }
        
        // Passes this class, the component name and id, and a fixed three-number array to the
        // runtime factory.
        return MWMCR.newInstance(
            options, 
            Test2MCRFactory.class,
            sComponentName,
            sComponentId,
            new int[]{ 7,14,0 }
        );
    }
    
    /**
     * Constructs an instance using default options
     * @throws MWException for most errors
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
    
}
