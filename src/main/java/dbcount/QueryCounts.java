package dbcount;

import cn.hutool.core.collection.ListUtil;
import cn.hutool.db.dialect.Dialect;
import cn.hutool.db.sql.Query;
import cn.hutool.db.sql.SqlBuilder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * 查询列表的总数量查询
 *
 */
public final class QueryCounts {
	/**
	 * 查询SQL的总数查询
	 *
	 * <p>
	 * 将查询对象的字段替换为count(1)后生成查询语句
	 *
	 *
	 * @param dialect 数据库驱动
	 * @param conn 数据库连接
	 * @param queryEntity 查询对象
	 *
	 * @return 预处理对象
	 * @throws SQLException SQL执行异常
	 */
	public static PreparedStatement findCountStatement(Dialect dialect, Connection conn, Query queryEntity) throws SQLException {
		// The caller's Query is changed in place, so afterwards it selects only count(1) in place
		// of its original fields.
		queryEntity.setFields(ListUtil.toList("count(1)"));
		return dialect.psForFind(conn, queryEntity);
	}

	/**
	 * 形成count的SQL语句： <br>
	 * 在外部查询前，加上统计用的外部包装<code>SELECT count(1) from( ... ) hutool_alias_count_</code> <br>
	 *
	 *
	 * @param dialect 数据库方言
	 * @param conn 数据库连接
	 * @param builder sql构建器
	 *
	 * @return 预处理对象
	 *
	 * @throws SQLException SQL执行异常
	 */
	public static PreparedStatement pageCountStatement(Dialect dialect, Connection conn, SqlBuilder builder) throws SQLException {
		// The built statement is wrapped as a derived table aliased hutool_alias_count_. The
		// builder itself gains the prefix and suffix, so it now holds the count SQL, not the row
		// query.
		return dialect.psForPage(conn, builder.insertPreFragment("SELECT count(1) from(").append(") hutool_alias_count_"), null);
	}

}
