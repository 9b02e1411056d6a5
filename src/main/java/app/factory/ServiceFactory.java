/*
 * Supplies objects on demand through the zero-argument call. Six shared instances each carry a
 * type code. Codes 0 and 1 return a new empty ArrayList, and codes 2 to 5 return an engine from
 * the hutool expression, pinyin, template or tokenizer factory. callWithRuntimeException forwards
 * this instance to Func0Invoker.
 */
package app.factory;

import cn.hutool.core.lang.func.Func0;
import cn.hutool.extra.expression.engine.ExpressionFactory;
import cn.hutool.extra.pinyin.engine.PinyinFactory;
import cn.hutool.extra.template.engine.TemplateFactory;
import cn.hutool.extra.tokenizer.engine.TokenizerFactory;

import java.io.Serializable;
import java.util.ArrayList;

import util.func.Func0Invoker;

public final class ServiceFactory implements Func0<Object>, Serializable {

    public final static ServiceFactory listFactoryA = new ServiceFactory(0),
            listFactoryB = new ServiceFactory(1),
            expressionFactory = new ServiceFactory(2),
            pinyinFactory = new ServiceFactory(3),
            templateFactory = new ServiceFactory(4),
            tokenizerFactory = new ServiceFactory(5);

    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                return new ArrayList<String>();
            case 1:
                return new ArrayList<String>();
            case 2:
                return ExpressionFactory.create();
            case 3:
                return PinyinFactory.create();
            case 4:
                return TemplateFactory.create();
        }
        // Any code outside 0 to 4, not only 5, falls through to the tokenizer engine.
        return TokenizerFactory.create();
    }

    @Override
    public Object callWithRuntimeException() {
        return Func0Invoker.invoke(this);
    }

}
