/*
 * A ResultSet handler for hutool's database layer whose behaviour is picked by an int type,
 * exposed as four shared instances. handle switches on mType. The list type and the rows type both
 * convert rows with HandleHelper.handleRowToList, while the entity type and the default type
 * delegate to helpers in SqlConnRunner and StatementUtil.
 */
package db.handler;

import cn.hutool.db.SqlConnRunner;
import cn.hutool.db.StatementUtil;
import cn.hutool.db.handler.HandleHelper;
import cn.hutool.db.handler.RsHandler;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * 按类型分派的ResultSet处理器
 */
public final class RsHandlerType implements RsHandler, Serializable {

    private static final int ENTITY_HANDLER = 0;
    private static final int LIST_HANDLER = 1;
    private static final int ROWS_HANDLER = 2;
    private static final int DEFAULT_HANDLER = 3;

    /**
     * Each instance holds nothing but its final mType, so the instances can be shared between
     * callers.
     */
    public static final RsHandlerType ENTITY_HANDLER_TYPE = new RsHandlerType(ENTITY_HANDLER);
    public static final RsHandlerType LIST_HANDLER_TYPE = new RsHandlerType(LIST_HANDLER);
    public static final RsHandlerType ROWS_HANDLER_TYPE = new RsHandlerType(ROWS_HANDLER);
    public static final RsHandlerType DEFAULT_HANDLER_TYPE = new RsHandlerType(DEFAULT_HANDLER);

    public final int mType;

    /**
     * Any type other than 0, 1 or 2 takes the default branch in handle.
     */
    public RsHandlerType(int type) {
        this.mType = type;
    }

    @Override
    public final Object handle(ResultSet rs) throws SQLException {
        switch (mType) {
            case ENTITY_HANDLER: return SqlConnRunner.a(rs);
            case LIST_HANDLER: return HandleHelper.handleRowToList(rs);
            case ROWS_HANDLER: return HandleHelper.handleRowToList(rs);
            default: return StatementUtil.a(rs);
        }
    }

}
