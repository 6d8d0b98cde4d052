package org.dalrozo.jaddress.parser;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.seasar.doma.jdbc.Config;
import org.dalrozo.jaddress.DomaConfig;
import org.dalrozo.jaddress.dao.JyuusyoJPDao;
import org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.parser.processor.BlockHierarchyResolver.BlockPatternResolver;

/**
 * Builds the program's DataAccessContext over the SQLite database of DomaConfig.
 */
public class DataAccessContextFactory {

	/**
	 * Each call gives a new context, starting with the ResolverContext's default resolvers.
	 */
	public static DataAccessContext get() {
		return new DataAccessContextImpl(DomaConfig.singleton());
	}

	/**
	 * The zip rows come from ZipBasedAddressDataAccessContextImpl and the JyuusyoJP rows from
	 * JyuusyoJPDao, each query inside a transaction.
	 */
	static class DataAccessContextImpl extends ZipBasedAddressDataAccessContextImpl implements DataAccessContext {

		JyuusyoJPDao jyuusyoJPDao;
		BlockPatternResolver blockPatternResolver = ResolverContext.blockPatternResolver.get();
		Supplier<BuildingHierarchyResolver> buildingHierarchyResolver = ResolverContext.buildingHierarchyResolver;

		DataAccessContextImpl(Config config) {
			super(config);
			jyuusyoJPDao = new JyuusyoJPDaoImpl(config);
		}

		@Override
		public List<? extends JyuusyoJP> selectJyuusyoJPsByZip(郵便番号 zipCode) {
			return transactionManager.required(() -> jyuusyoJPDao.selectByZip(zipCode));
		}

		/**
		 * The rows are read into memory before the transaction ends.
		 */
		@Override
		public Stream<? extends JyuusyoJP> selectAllJyuusyoJP() {
			return transactionManager.required(() -> jyuusyoJPDao.selectAll()).stream();
		}

		@Override
		public void addIndexToJyuusyoJP() {
			transactionManager.required(jyuusyoJPDao::addIndex);
		}

		@Override
		public void dropIndexFromJyuusyoJP() {
			transactionManager.required(jyuusyoJPDao::dropIndex);
		}

		@Override
		public BlockPatternResolver getBlockPatternResolver() {
			return blockPatternResolver;
		}

		@Override
		public void setBlockPatternResolver(BlockPatternResolver resolver) {
			this.blockPatternResolver = resolver;
		}

		@Override
		public Supplier<BuildingHierarchyResolver> getBuildingHierarchyResolver() {
			return buildingHierarchyResolver;
		}

		@Override
		public void setBuildingHierarchyResolver(Supplier<BuildingHierarchyResolver> supplier) {
			this.buildingHierarchyResolver = supplier;
		}
	}
}
