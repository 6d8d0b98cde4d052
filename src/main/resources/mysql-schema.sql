-- Schema of the MySQL database that dao.mysql.Load fills and the RDB resolvers read.
-- It is the relational form of the Gremlin graph: master holds one parsed address under its zip,
-- level holds its elements in order (n = 1 is the first element below the zip).
-- Run it on an empty database: mariadb -h127.0.0.1 -ujaddress -pjaddress jaddress < mysql-schema.sql

-- id is the label of the address's last element (the zip and every value joined with "_"), so the
-- same address parsed again lands on the same row.
create table if not exists master (
  id varchar(500) not null primary key,
  zip varchar(8) not null
) default charset = utf8mb4;

-- label is the zip and the values down to this element joined with "_", as the graph labels it, and
-- elements their 階層要素 names joined likewise; element is this one's 階層要素 name and level its level.
create table if not exists level (
  master_id varchar(500) not null,
  n int not null,
  label varchar(500) not null,
  elements varchar(500) not null,
  element varchar(32) not null,
  value varchar(255) not null,
  level int not null,
  lead varchar(32) not null,
  tail varchar(32) not null,
  primary key (master_id, n),
  index (label),
  foreign key (master_id) references master (id) on delete cascade
) default charset = utf8mb4;

create or replace view address_view as
select m.id as master_id, m.zip, l.n, l.label, l.elements, l.element, l.value, l.level, l.lead, l.tail
from master m join level l on l.master_id = m.id;
