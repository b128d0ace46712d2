INSERT INTO chapter (id, title, mode) VALUES
(1, 'Genesis', 1),
(2, 'Exodo', 1),
(3, 'Mga Awit', 1),
(4, 'Mateo', 2),
(5, 'Juan', 2),
(6, '1 Mga Taga Corinto', 2);
INSERT INTO text (chapter_id, page, verse, text) VALUES
(1, 1, 1, 'Nang pasimula ay nilikha ng Dios ang langit at ang lupa.'),
(1, 1, 2, 'At ang lupa ay walang anyo at walang laman; at ang kadiliman ay sumasa ibabaw ng kalaliman; at ang Espiritu ng Dios ay sumasa ibabaw ng tubig.'),
(1, 1, 3, 'At sinabi ng Dios, Magkaroon ng liwanag: at nagkaroon ng liwanag.'),
(1, 2, 1, 'At nayari ang langit at ang lupa, at ang lahat na natatanaw sa kanila.'),
(1, 2, 2, 'At nang ikapitong araw ay nayari ng Dios ang gawain niyang ginawa; at nagpahinga siya nang ikapitong araw sa lahat ng gawa niyang ginawa.'),
(2, 20, 1, 'At sinalita ng Dios ang lahat ng salitang ito, na sinasabi,'),
(2, 20, 2, 'Ako ang Panginoon mong Dios, na naglabas sa iyo sa lupain ng Egipto, sa bahay ng pagkaalipin.'),
(2, 20, 3, 'Huwag kang magkakaroon ng ibang mga dios sa harap ko.'),
(3, 23, 1, 'Ang Panginoon ay aking pastor; hindi ako mangangailangan.'),
(3, 23, 2, 'Pinahihiga niya ako sa sariwang pastulan: pinapatnubayan niya ako sa siping ng mga tubig na pahingahan.'),
(4, 5, 3, 'Mapapalad ang mga mapagpakumbabang-loob: sapagka''t kanila ang kaharian ng langit.'),
(4, 5, 4, 'Mapapalad ang nangahahapis: sapagka''t sila''y aaliwin.'),
(4, 5, 5, 'Mapapalad ang maaamo: sapagka''t mamanahin nila ang lupa.'),
(4, 6, 9, 'Kaya''t magsipanalangin kayo ng ganito: Ama namin na nasa langit, Sambahin nawa ang pangalan mo.'),
(4, 6, 10, 'Dumating nawa ang kaharian mo. Gawin nawa ang iyong kalooban, kung paano sa langit, gayon din sa lupa.'),
(5, 1, 1, 'Nang pasimula pa ay ang Verbo, at ang Verbo ay sumasa Dios, at ang Verbo ay Dios.'),
(5, 1, 2, 'Ito rin nang pasimula ay sumasa Dios.'),
(5, 3, 16, 'Sapagka''t gayon na lamang ang pagsinta ng Dios sa sanglibutan, na ibinigay niya ang kaniyang bugtong na Anak, upang ang sinomang sa kaniya''y sumampalataya ay huwag mapahamak, kundi magkaroon ng buhay na walang hanggan.'),
(5, 3, 17, 'Sapagka''t hindi sinugo ng Dios ang Anak sa sanglibutan upang hatulan ang sanglibutan; kundi upang ang sanglibutan ay maligtas sa pamamagitan niya.'),
(6, 13, 4, 'Ang pagibig ay mapagpahinuhod, at magandang-loob; ang pagibig ay hindi nananaghili; ang pagibig ay hindi nagmamapuri, hindi mapagpalalo,'),
(6, 13, 13, 'Datapuwa''t ngayo''y namamalagi ang pananampalataya, ang pagasa, ang pagibig, ang tatlong ito; nguni''t ang pinakadakila sa mga ito ay ang pagibig.');
INSERT INTO plan_mode (id, plan_id, title) VALUES (1, 1, 'Mga Ebanghelyo'), (2, 1, 'Lumang Tipan');
INSERT INTO plan_day (mode_id, day, chapter_id, page) VALUES
(1, 1, 4, 5), (1, 2, 4, 6), (1, 3, 5, 1), (1, 4, 5, 3),
(2, 1, 1, 1), (2, 2, 1, 2), (2, 3, 2, 20), (2, 4, 3, 23);
INSERT INTO folder (id, server_id, title) VALUES (0, 0, 'Default');
INSERT INTO daily_verse (title, text, chapter, chapters, notify, notify_time, user_create)
SELECT 'Talata ng araw', text, 'Juan 3:16', '4,5,6', 0, 28800000, 0 FROM text WHERE chapter_id = 5 AND page = 3 AND verse = 16;
