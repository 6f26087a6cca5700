/*
 * Checks the Myadd wrapper end to end against the stubbed runtime, which runs add in an octave-cli
 * process. It covers main's printed result and error reporting, the three add call forms, loading
 * add from a given folder or from the default source, disposal of one or all instances, and calls
 * through an RMI-exported MyaddRemote view.
 */
package test2;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyaddTest {
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    @Test
    public void mainPrintsTheSumOrTheFailure() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        PrintStream stdout = System.out, stderr = System.err;
        // Output is captured here and restored in the finally block, so a failing main cannot
        // leave later tests writing into these buffers.
        System.setOut(new PrintStream(out));
        System.setErr(new PrintStream(err));
        try {
            Myadd.main(new String[] { "2", "40" });
            // With no arguments, add fails in Octave; main must report that on stderr instead of
            // throwing, and must print nothing to stdout.
            Myadd.main(new String[0]);
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        assertEquals("ans = 42\n", out.toString());
        assertTrue(err.toString().startsWith(MWException.class.getName()));
    }

    @Test
    public void addFillsEachFormAndRefusesThreeInputs() throws MWException {
        Myadd myadd = new Myadd();
        assertArrayEquals(new Object[] { 5.5 }, myadd.add(1, 2, 3.5));
        Object[] lhs = new Object[1];
        myadd.add(lhs, new Object[] { 1, 2 });
        assertEquals(3.0, lhs[0]);
        List<Object> list = Arrays.asList(new Object[1]);
        myadd.add(list, Arrays.asList(3, 4));
        assertEquals(7.0, list.get(0));
        // One output from the three inputs 1, 2 and 3 must be refused.
        assertThrows(MWException.class, () -> myadd.add(1, 1, 2, 3));
    }

    @Test
    public void addComesFromTheGivenFolderOrTheDefaultSource() throws Exception {
        String folder = fFolder.getRoot().getPath();
        // This add.m subtracts, so 5 - 3 = 2 proves the folder's copy was used. The options case
        // below has a null source, so it must fall back to the default add and give 5 + 3 = 8.
        Files.writeString(fFolder.newFile("add.m").toPath(), "function c = add(a, b)\nc = a - b;");
        assertArrayEquals(new Object[] { 2.0 }, new Myadd(folder).add(1, 5, 3));
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(folder), null);
        assertArrayEquals(new Object[] { 8.0 }, new Myadd(options).add(1, 5, 3));
    }

    @Test
    public void disposedInstancesRefuseAdd() throws MWException {
        Myadd first = new Myadd(), second = new Myadd(), third = new Myadd();
        first.dispose();
        // Only first was disposed on its own, so all three refusing add shows that
        // disposeAllInstances reaches every live instance, including one already disposed.
        Myadd.disposeAllInstances();
        for (Myadd myadd : new Myadd[] { first, second, third }) {
            assertThrows(MWException.class, () -> myadd.add(1, 1, 2));
        }
    }

    @Test
    public void remoteViewAddsAndDisposesAcrossRmi() throws Exception {
        Myadd myadd = new Myadd();
        // Each MyaddRemote method is forwarded by name and parameter types to the same public
        // method on myadd, so the two signatures must match.
        MyaddRemote proxy = (MyaddRemote) Proxy.newProxyInstance(MyaddRemote.class.getClassLoader(),
            new Class<?>[] { MyaddRemote.class }, (p, method, args) -> Myadd.class
                .getMethod(method.getName(), method.getParameterTypes()).invoke(myadd, args));
        // Port 0 lets RMI pick a free port, and calls on stub then go through real RMI
        // marshalling.
        MyaddRemote stub = (MyaddRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            assertArrayEquals(new Object[] { 42.0 }, stub.add(1, 40, 2));
            stub.dispose();
            assertThrows(MWException.class, () -> myadd.add(1, 1, 2));
        } finally {
            // A forced unexport ends the export even if a call is still in progress.
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }
}
