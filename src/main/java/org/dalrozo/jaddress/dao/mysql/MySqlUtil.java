package org.dalrozo.jaddress.dao.mysql;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.ArrayList;
import java.util.List;

import org.dalrozo.jaddress.dao.mysql.entity.AddressView;
import org.dalrozo.jaddress.dao.mysql.entity.Level;
import org.dalrozo.jaddress.dao.mysql.entity.Master;
import org.dalrozo.jaddress.parser.AddressContext;
import org.dalrozo.jaddress.parser.AddressElement;

/**
 * Stores parsed addresses in MySQL as GremlinUtil stores them in the graph, and reads them back for
 * the RDB resolvers. Every statement commits on its own.
 */
public class MySqlUtil {

  private final MasterDao masterDao;
  private final LevelDao levelDao;
  private final AddressViewDao addressViewDao;

  public MySqlUtil(String url, HikariConfig config) {
    config.setJdbcUrl(url);
    HikariDataSource dataSource = new HikariDataSource(config);
    masterDao = new MasterDaoImpl(dataSource);
    levelDao = new LevelDaoImpl(dataSource);
    addressViewDao = new AddressViewDaoImpl(dataSource);
  }

  /**
   * Writes the address as one master row and one level row for each non-blank element, n counting
   * from 1 below the zip. Rows of an address stored before are overwritten, not added; a failed
   * parse stores the zip alone.
   */
  public void insertOrUpdate(AddressContext addressContext) {
    List<AddressElement> elements = new ArrayList<>();
    addressContext.results().right.ifPresent(result -> result.get().forEach(as -> as.get().forEach(e -> {
      if (e.asString() != null && !e.asString().isBlank()) {
        elements.add(e);
      }
    })));

    // labels[n] ends with the value of the nth element, as the graph labels its nodes.
    List<String> labels = new ArrayList<>(List.of(addressContext.zip.hyphonated));
    elements.forEach(e -> labels.add(e.asString()));

    Master master = new Master();
    master.id = String.join("_", labels);
    master.zip = addressContext.zip.hyphonated;
    masterDao.insertOrUpdate(master);
    for (int n = 1; n <= elements.size(); n++) {
      levelDao.insertOrUpdate(n, new Level(master.id, labels.subList(0, n + 1), elements.subList(0, n)));
    }
  }

  /**
   * The distinct elements stored below each element that matches addressView's non-null fields under
   * its zip (and, when start is given, is the start-th element of its address), in label order.
   */
  public List<AddressView> selectBelow(Integer start, AddressView addressView) {
    return addressViewDao.select(start, addressView);
  }
}
