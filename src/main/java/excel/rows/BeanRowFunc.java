/*
 * Adapts a row-to-bean conversion to a one-argument function. call casts its argument to a List of
 * cell values and passes it, with the stored handler and bean class, to BeanRowHandler.a;
 * callWithRuntimeException delegates to Func1Invoker.invoke.
 */
package excel.rows;

import cn.hutool.core.lang.func.Func1;
import cn.hutool.poi.excel.sax.handler.BeanRowHandler;

import java.io.Serializable;
import java.util.List;

import util.func.Func1Invoker;

public final class BeanRowFunc implements Func1, Serializable {
    public final BeanRowHandler rowHandler;
    public final Class beanClass;

    public BeanRowFunc(BeanRowHandler handler, Class beanClass) {
        this.rowHandler = handler;
        this.beanClass = beanClass;
    }

    @Override
    public final Object call(Object rowCells) {
        return BeanRowHandler.a(this.rowHandler, this.beanClass, (List<Object>) rowCells);
    }

    @Override
    public Object callWithRuntimeException(Object rowCells) {
        return Func1Invoker.invoke(this, rowCells);
    }
}
