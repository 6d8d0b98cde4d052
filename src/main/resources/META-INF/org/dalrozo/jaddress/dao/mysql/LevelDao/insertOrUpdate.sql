insert into level (master_id, n, label, elements, element, value, level, lead, tail)
values (
  /* level.masterId */'573-0084_大阪府',
  /* n */1,
  /* level.label */'573-0084_大阪府',
  /* level.elements */'都道府県',
  /* level.element */'都道府県',
  /* level.value */'大阪府',
  /* level.level */1,
  /* level.lead */'terminator',
  /* level.tail */'whiteSpace'
)
on duplicate key update
  label = values(label), elements = values(elements), element = values(element), value = values(value),
  level = values(level), lead = values(lead), tail = values(tail)
