/*
 * Parser step that looks up JyuusyoJP records for the source's zip through the DAO and stores them
 * in the parsing context. An empty lookup yields the 住所JPレコード取得失敗エラー state and leaves the context
 * unchanged. A non-empty lookup yields the same state that targetState reports.
 */
package org.dalrozo.jaddress.parser;

import java.util.List;

import org.seasar.doma.jdbc.tx.TransactionManager;
import org.dalrozo.jaddress.DomaConfig;
import org.dalrozo.jaddress.dao.JyuusyoJPDao;
import org.dalrozo.jaddress.dao.JyuusyoJPDaoImpl;
import org.dalrozo.jaddress.entity.jyuusyojp.JyuusyoJP;
import org.dalrozo.jaddress.entity.standard.郵便番号;

public class JyuusyoJPResolverFromZip implements StateFullParser{
	
	JyuusyoJPDao jyuusyoJPDao;
	TransactionManager transactionManager = DomaConfig.singleton().getTransactionManager();
	
	public JyuusyoJPResolverFromZip() {
		// Each instance builds its own DAO implementation.
		this.jyuusyoJPDao = new JyuusyoJPDaoImpl();
	}

	@Override
	public ParsingState processAndReturnNextState(_ParsingContext context) {

		_AddressSource addressSource = context.addressSource();
		
		郵便番号 zip = addressSource.zip;
		
		List<JyuusyoJP> jyuusyoJpFromZip = jyuusyoJPDao.selectByZip(zip);
		
		// Returns before setting anything, so on failure the context keeps whatever records it
		// held before.
		if(jyuusyoJpFromZip.isEmpty()) {
			return ParsingState.住所JPレコード取得失敗エラー;
		}
		
		context.setJyuusyoJpFromZip(jyuusyoJpFromZip);
			
		return ParsingState.ZIPから住所JPレコード取得;
	}

	/**
	 * Matches the success state returned by processAndReturnNextState.
	 */
	@Override
	public ParsingState targetState() {
		return ParsingState.ZIPから住所JPレコード取得;
	}

}
