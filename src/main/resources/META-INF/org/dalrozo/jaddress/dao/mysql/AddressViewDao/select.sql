select distinct below.zip, below.label, below.element, below.value, below.level
from address_view above
join address_view below on below.master_id = above.master_id and below.n > above.n
where above.zip = /* addressView.zip */'573-0084'
/*%if addressView.value != null */
  and above.value = /* addressView.value */'香里ケ丘'
/*%end*/
/*%if addressView.label != null */
  and above.label = /* addressView.label */'573-0084_大阪府_枚方市_香里ケ丘'
/*%end*/
/*%if addressView.elements != null */
  and above.elements = /* addressView.elements */'都道府県_市_町村'
/*%end*/
/*%if addressView.level != null */
  and above.level = /* addressView.level */4
/*%end*/
/*%if start != null */
  and above.n = /* start */3
/*%end*/
order by below.label, below.element
