/*
 * Reads zip-code-based address rows through a DAO built from the given Doma Config, running each
 * query through the Config's transaction manager with required semantics, so it joins an open
 * transaction or starts one.
 */
package org.dalrozo.jaddress.parser;

import java.util.List;
import java.util.stream.Stream;

import org.seasar.doma.jdbc.Config;
import org.seasar.doma.jdbc.tx.TransactionManager;
import org.dalrozo.jaddress.dao.ZipBasedAddressDao;
import org.dalrozo.jaddress.dao.ZipBasedAddressDaoImpl;
import org.dalrozo.jaddress.entity.standard.郵便番号;
import org.dalrozo.jaddress.entity.zip.ZipBasedAddress;

public class ZipBasedAddressDataAccessContextImpl implements ZipBasedAddressDataAccessContext {
	
	ZipBasedAddressDao zipBasedAddressDao;
	
	TransactionManager transactionManager;
	Config config;

	public ZipBasedAddressDataAccessContextImpl(Config config) {
		this.config = config;
		zipBasedAddressDao = new ZipBasedAddressDaoImpl(config);
		transactionManager = config.getTransactionManager();
	}

	@Override
	public List<? extends ZipBasedAddress> selectZipBasedAddresssByZip(郵便番号 zip) {

		// The DAO query runs inside the transaction, and its list is returned as is.
		return transactionManager.required( ()->{
			
			return zipBasedAddressDao.selectByZip(zip);
		});
	}

	@Override
	public Stream<? extends ZipBasedAddress> selectAllZipBasedAddress() {
		
		// The whole list is loaded inside the transaction and only then wrapped in a stream, so
		// consuming the stream later reads memory rather than the database.
		return transactionManager.required( ()->{
			List<? extends ZipBasedAddress> selectAll = zipBasedAddressDao.selectAll();
			return selectAll.stream();
		});
	}

}
