/*
 * Remote counterpart of Myadd's varargs add and dispose, poolable, with each call able to throw
 * RemoteException.
 */
package test2;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface MyaddRemote extends Poolable
{
    
    public Object[] add(int nargout, Object... rhs)
        throws RemoteException;
    
    public void dispose() throws RemoteException;
    
}
